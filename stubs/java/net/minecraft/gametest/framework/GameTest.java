// Stand-in of Minecraft 1.21.1.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
	String templateNamespace();
	String template();
}
