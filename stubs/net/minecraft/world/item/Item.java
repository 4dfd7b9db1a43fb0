// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	private final ItemAttributeModifiers attributes;
	private Object renderProperties;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.attributes = properties.attributes;
		initializeClient(extensions -> this.renderProperties = extensions);
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	public Object getRenderPropertiesInternal() {
		return renderProperties;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public ItemAttributeModifiers getDefaultAttributeModifiers() {
		return attributes;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public static class Properties {
		private int maxStackSize = 64;
		private int maxDamage;
		private ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;

		/**
		 * Ignores the food, while Minecraft makes the item edible.
		 */
		public Properties food(FoodProperties food) {
			return this;
		}

		public Properties stacksTo(int size) {
			maxStackSize = size;
			return this;
		}

		public Properties durability(int durability) {
			maxDamage = durability;
			maxStackSize = 1;
			return this;
		}

		/**
		 * Ignores the remainder item.
		 */
		public Properties craftRemainder(Item remainder) {
			return this;
		}

		/**
		 * Ignores the rarity.
		 */
		public Properties rarity(Rarity rarity) {
			return this;
		}

		/**
		 * Does nothing, unlike Minecraft.
		 */
		public Properties fireResistant() {
			return this;
		}

		public Properties attributes(ItemAttributeModifiers modifiers) {
			attributes = modifiers;
			return this;
		}
	}
}
