/*
 * Defines a passive animated mob that has a single idle goal and very high health. Animation,
 * texture and transparency are stored in synced entity data, so server-side setters reach clients.
 * On every server tick, baseTick asks SpawnEventHandler.isTimeToSpawn with false and discards the
 * entity whenever that returns true.
 */
package net.qualevex.tungtungdweller.common.entities;

import net.sydetix.geckolib.EverAnimatable;
import net.sydetix.geckolib.EverAnimatableManager;
import net.sydetix.geckolib.EverAnimationFactory;
import net.sydetix.world.entity.EverEntity;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.qualevex.tungtungdweller.client.animations.SahurAnimationPredicates;
import net.qualevex.tungtungdweller.common.entities.ai.SahurIdleGoal;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;

public class SahurEntity extends EverEntity implements EverAnimatable {

	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(SahurEntity.class,
			EntityDataSerializers.STRING);

	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(SahurEntity.class,
			EntityDataSerializers.STRING);

	/**
	 * Defaults to 1.0, and setTransparency keeps it within 0.0 to 1.0.
	 */
	private static final EntityDataAccessor<Float> TRANSPARENCY = SynchedEntityData.defineId(SahurEntity.class,
			EntityDataSerializers.FLOAT);

	private EverAnimationFactory factory = new EverAnimationFactory(this);
	public String animationprocedure = "empty";

	public SahurEntity(Level world) {
		this(ModEntities.SAHUR.get(), world);
	}

	public SahurEntity(EntityType<SahurEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		this.setNoAi(false);
		// Persistence stops normal despawning, leaving the baseTick check as its own removal path.
		this.setPersistenceRequired();
	}

	@Override
	protected void defineEverSynchedData() {
		this.define(ANIMATION, "undefined");
		this.define(TEXTURE, "sahur");
		this.define(TRANSPARENCY, 1.0F);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// This is the only goal, and no target selectors are added, so it never picks a target by
		// itself.
		this.goalSelector.addGoal(0, new SahurIdleGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 5000.0);
		builder = builder.add(Attributes.ARMOR, 0.0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 2.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32.0);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		return builder;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (!this.everLevel().isClientSide) {
			// Checked every server tick. The false argument is passed to SpawnEventHandler exactly
			// as it stands.
			if (SpawnEventHandler.isTimeToSpawn(this.everLevel(), false)) {
				this.remove(Entity.RemovalReason.DISCARDED);
				return;
			}
		}
	}

	public void setTransparency(float value) {
		// The value is clamped before syncing. For example, 1.4 is stored as 1.0, -0.2 as 0.0, and
		// 0.5 stays 0.5.
		this.entityData.set(TRANSPARENCY, Math.max(0.0F, Math.min(1.0F, value)));
	}

	public float getTransparency() {
		return this.entityData.get(TRANSPARENCY);
	}

	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	@Override
	public void registerEverControllers(EverAnimatableManager data) {
		// Registers two animation controllers, named "procedure" and "movement", each driven by
		// its own predicate and both using the same value of 4.
		data.addController("procedure", 4, SahurAnimationPredicates::procedurePredicate);
		data.addController("movement", 4, SahurAnimationPredicates::movementPredicate);
	}

	@Override
	public EverAnimationFactory getEverFactory() {
		return this.factory;
	}
}
