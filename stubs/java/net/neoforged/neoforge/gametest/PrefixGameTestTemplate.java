// Stand-in of NeoForge 21.1.
package net.neoforged.neoforge.gametest;

public @interface PrefixGameTestTemplate {
	boolean value();
}
