/*
 * Draws a texture stretched across the screen.
 */
package net.sydetix.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class EverGui {

    /**
     * Stretches the whole texture over the screen rectangle (0,0)-(width,height).
     */
    public static void blit(GuiGraphics graphics, ResourceLocation texture, int textureWidth, int textureHeight, int width, int height) {
        // Passing the texture size as the region and as the sheet size samples the full texture
        // once, scaled to width by height.
        graphics.blit(texture, 0, 0, width, height, 0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight);
    }
}
