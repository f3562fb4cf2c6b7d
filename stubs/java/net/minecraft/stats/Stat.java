// Stand-in of Minecraft 1.21.1.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
