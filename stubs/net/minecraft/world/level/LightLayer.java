// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level;

public enum LightLayer {
	SKY, BLOCK
}
