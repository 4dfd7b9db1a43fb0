// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	public int deathTime;
	public boolean swinging;
	public float yHeadRot, yBodyRot;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}

	/**
	 * Reads fixed values from the type's supplier, while Minecraft's attribute instances also
	 * apply modifiers.
	 */
	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public boolean isDeadOrDying() { return health <= 0; }
	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public ItemStack getMainHandItem() { return mainHand; }
	public ItemStack getOffhandItem() { return offHand; }
	public void setYHeadRot(float rot) { yHeadRot = rot; }
	public void setYBodyRot(float rot) { yBodyRot = rot; }

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
		else offHand = stack;
	}

	/**
	 * Ignores which hand swings.
	 */
	public void swing(InteractionHand hand) {
		swinging = true;
	}

	/**
	 * Takes the full amount off health: no armor, no invulnerability ticks and no events, unlike
	 * Minecraft.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isRemoved() || isDeadOrDying()) return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
		}
		setHealth(health - amount);
		return true;
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
		super.tick();
		if (!isRemoved() && !isDeadOrDying()) aiStep();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (isDeadOrDying()) tickDeath();
	}

	protected void tickDeath() {
		if (++deathTime >= 20) remove(RemovalReason.KILLED);
	}

	protected void dropExperience(Entity attacker) {
	}

	public void aiStep() {
		travel(Vec3.ZERO);
	}

	/**
	 * Uses fixed horizontal drag whatever the block friction, and no gravity in water, unlike
	 * Minecraft.
	 */
	public void travel(Vec3 input) {
		if (isInWater()) {
			moveRelative(0.02F, input);
			move(MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().scale(0.8));
		} else {
			setDeltaMovement(getDeltaMovement().add(0, -0.08, 0));
			move(MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().multiply(0.6, 0.98, 0.6));
		}
	}
}
