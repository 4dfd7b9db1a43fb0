// Minecraft stand-in, see stubs/README.md.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A tag with the entries that vanilla's data gives it. */
public record TagKey<T>(ResourceLocation location, Set<T> values) {
}
