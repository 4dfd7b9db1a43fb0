// Minecraft stand-in, see stubs/README.md.
package com.mojang.blaze3d.platform;

/** An 854x480 window at GUI scale 2. */
public class Window {

	public int getGuiScaledWidth() {
		// Fixed here; Minecraft derives the scaled width from the window size and GUI scale.
		return 427;
	}

	public int getGuiScaledHeight() {
		return 240;
	}
}
