// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

/**
 * Only iron and diamond.
 */
public enum Tiers implements Tier {
	IRON(250, 2.0F), DIAMOND(1561, 3.0F);

	private final int uses;
	private final float damage;

	Tiers(int uses, float damage) {
		this.uses = uses;
		this.damage = damage;
	}

	public int getUses() { return uses; }
	public float getAttackDamageBonus() { return damage; }
}
