// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	/**
	 * Fixed here, while Minecraft's stacks grow and shrink.
	 */
	private final int count;
	private int damage;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public int getMaxDamage() { return item.getMaxDamage(); }
	public int getMaxStackSize() { return item.getMaxStackSize(); }
	public int getDamageValue() { return damage; }

	public void setDamageValue(int damage) {
		this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
	}

	public boolean is(TagKey<Item> tag) {
		return tag.values().contains(item);
	}

	/**
	 * Copying EMPTY gives a new stack, not EMPTY itself.
	 */
	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		return copy;
	}
}
