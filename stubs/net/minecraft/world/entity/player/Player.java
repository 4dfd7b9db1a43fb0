// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A player moves where its client puts it, so it has no AI and no physics of its own. */
public abstract class Player extends LivingEntity {

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.ATTACK_DAMAGE, 1)
				.add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public abstract boolean isCreative();

	public abstract boolean isSpectator();

	/**
	 * Fixed, while Minecraft's player eye height changes with pose.
	 */
	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	@Override
	public void aiStep() {
	}

	/**
	 * No attack cooldown, criticals or enchantments, all of which Minecraft's attack applies.
	 */
	public void attack(Entity target) {
		double damage = getAttributeValue(Attributes.ATTACK_DAMAGE)
				+ getMainHandItem().getItem().getDefaultAttributeModifiers().attackDamage();
		target.hurt(new DamageSource(this), (float) damage);
	}
}
