// Stand-in of Minecraft.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
	/**
	 * Both elements are required here, unlike the game's annotation, which gives them defaults.
	 */
	String templateNamespace();
	String template();
}
