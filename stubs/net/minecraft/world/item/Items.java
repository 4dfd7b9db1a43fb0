// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

/**
 * Unregistered items with default properties, while Minecraft registers each under its id.
 */
public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item STICK = new Item(new Item.Properties());
	public static final Item IRON_INGOT = new Item(new Item.Properties());
	public static final Item OAK_LOG = new Item(new Item.Properties());
	public static final Item SPRUCE_LOG = new Item(new Item.Properties());
	public static final Item BIRCH_LOG = new Item(new Item.Properties());
	public static final Item JUNGLE_LOG = new Item(new Item.Properties());
	public static final Item ACACIA_LOG = new Item(new Item.Properties());
	public static final Item DARK_OAK_LOG = new Item(new Item.Properties());
	public static final Item MANGROVE_LOG = new Item(new Item.Properties());
	public static final Item CHERRY_LOG = new Item(new Item.Properties());
}
