// Stand-in of Minecraft 1.21.1.
package net.minecraft.server.level;

public record ClientInformation() {
	public static ClientInformation createDefault() { return new ClientInformation(); }
}
