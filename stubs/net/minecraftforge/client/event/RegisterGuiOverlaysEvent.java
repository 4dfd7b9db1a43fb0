// Forge stand-in, see stubs/README.md.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {

	/**
	 * The id is ignored here, while Forge keys overlays by it.
	 */
	public void registerAboveAll(String id, IGuiOverlay overlay) {
		ForgeGui.OVERLAYS.add(overlay);
	}
}
