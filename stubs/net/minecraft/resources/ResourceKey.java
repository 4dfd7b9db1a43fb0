// Minecraft stand-in, see stubs/README.md.
package net.minecraft.resources;

/** A registry entry's key: the registry's name and the entry's location. */
public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {
}
