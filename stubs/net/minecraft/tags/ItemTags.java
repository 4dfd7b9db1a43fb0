// Minecraft stand-in, see stubs/README.md.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
	/**
	 * Plain logs only; vanilla's tag adds stripped logs, woods and stems.
	 */
	public static final TagKey<Item> LOGS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "logs"),
			Set.of(Items.OAK_LOG, Items.SPRUCE_LOG, Items.BIRCH_LOG, Items.JUNGLE_LOG, Items.ACACIA_LOG,
					Items.DARK_OAK_LOG, Items.MANGROVE_LOG, Items.CHERRY_LOG));
}
