// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

/** One frame's GUI: each blit is kept with the shader colour and blending it was drawn with. */
public class GuiGraphics {
	public final List<Blit> blits = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight,
			int textureWidth, int textureHeight) {
		// u, v, textureWidth and textureHeight are ignored here; Minecraft uses them to pick the
		// drawn region.
		Blit blit = new Blit(texture, x, y, width, height, uWidth, vHeight, RenderSystem.getShaderColor(), RenderSystem.isBlendEnabled());
		blits.add(blit);
		float[] c = blit.colour();
		Main.log(String.format("overlay %s drawn at %d,%d %dx%d colour %.2f,%.2f,%.2f,%.2f", texture, x, y, width, height, c[0], c[1], c[2], c[3]));
	}

	public record Blit(ResourceLocation texture, int x, int y, int width, int height, int uWidth, int vHeight, float[] colour, boolean blend) {
	}
}
