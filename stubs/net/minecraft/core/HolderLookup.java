// Minecraft stand-in, see stubs/README.md.
package net.minecraft.core;

public interface HolderLookup {

	interface Provider {
	}
}
