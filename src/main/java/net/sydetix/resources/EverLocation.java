/*
 * Builds a ResourceLocation from a separate namespace and path.
 */
package net.sydetix.resources;

import net.minecraft.resources.ResourceLocation;

public class EverLocation {

    public static ResourceLocation parse(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }
}
