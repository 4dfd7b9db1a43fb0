// Minecraft stand-in, see stubs/README.md.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
