// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item;

public interface Tier {

	int getUses();

	float getAttackDamageBonus();
}
