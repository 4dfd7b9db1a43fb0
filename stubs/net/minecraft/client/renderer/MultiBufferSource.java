// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.renderer;

/**
 * Has no getBuffer, unlike Minecraft's.
 */
public interface MultiBufferSource {
}
