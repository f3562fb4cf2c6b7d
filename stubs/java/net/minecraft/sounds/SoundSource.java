// Stand-in of Minecraft.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
