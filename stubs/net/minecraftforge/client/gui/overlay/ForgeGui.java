// Forge stand-in, see stubs/README.md.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

/** The HUD: the registered overlays, drawn in order each frame. */
public class ForgeGui {
	public static final List<IGuiOverlay> OVERLAYS = new ArrayList<>();

	public void render(GuiGraphics graphics, float partialTick, int width, int height) {
		for (IGuiOverlay overlay : OVERLAYS) overlay.render(this, graphics, partialTick, width, height);
	}
}
