// Stand-in of Minecraft 1.21.1.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, DARK_AQUA }
