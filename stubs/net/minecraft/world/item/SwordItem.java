// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
	private final Tier tier;

	public SwordItem(Tier tier, Item.Properties properties) {
		super(properties);
		this.tier = tier;
	}

	/**
	 * Drops attackSpeed, which Minecraft adds as a modifier.
	 */
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
		return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus());
	}

	public Tier getTier() {
		return tier;
	}
}
