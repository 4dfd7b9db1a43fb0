// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {

	/**
	 * Draws nothing, unlike Minecraft's, which draws built-in special items.
	 */
	public void renderByItem(ItemStack stack) {
	}
}
