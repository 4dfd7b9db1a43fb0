// Minecraft stand-in, see stubs/README.md.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL
}
