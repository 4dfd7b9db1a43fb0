/*
 * Defines a hostile animated mob that lives on a timer and can only be hurt by someone holding a
 * baseball bat. On the server, baseTick discards it on Peaceful or once it reaches its lifetime.
 * hurt lets damage through only when the attacker holds a bat; any other hit plays a wood sound,
 * sometimes triggers a short laugh, and deals no damage. Animation, texture and an observer flag
 * live in synced entity data, so server-side setters reach clients. Every removal, whether timed,
 * by death or otherwise, clears this entity's UUID from the per-type DwellerTracker.
 */
package net.qualevex.tungtungdweller.common.entities;

import javax.annotation.Nonnull;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.geckolib.EverAnimatable;
import net.sydetix.geckolib.EverAnimatableManager;
import net.sydetix.geckolib.EverAnimationFactory;
import net.sydetix.network.ChannelManager;
import net.sydetix.world.entity.EverEntity;
import net.sydetix.world.entity.ai.goal.EscapeWaterCurrentGoal;
import net.sydetix.world.level.pathfinder.EverPathTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.qualevex.tungtungdweller.client.animations.DwellerAnimationPredicates;
import net.qualevex.tungtungdweller.common.entities.ai.DwellerIdleGoal;
import net.qualevex.tungtungdweller.common.entities.ai.DwellerMeleeAttackGoal;
import net.qualevex.tungtungdweller.common.entities.ai.NearestPlayerGoal;
import net.qualevex.tungtungdweller.common.entities.ai.RunerToTargetGoal;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

public class DwellerEntity extends EverEntity implements EverAnimatable {

    /**
     * Animation name chosen on the server and synced to clients. It starts as "undefined" and is
     * changed through setAnimation, for example to "dead" when the death sequence begins.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(DwellerEntity.class,
            EntityDataSerializers.STRING);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(DwellerEntity.class,
            EntityDataSerializers.STRING);
    /**
     * Defaults to true and is read and written only through the setter and getter pair below.
     */
    private static final EntityDataAccessor<Boolean> OBSERVER_SPAWNED = SynchedEntityData.defineId(DwellerEntity.class,
            EntityDataSerializers.BOOLEAN);

    /**
     * baseTick compares this against tickCount. At 20 ticks per second, 1200 ticks is the timed
     * removal point.
     */
    private final int lifetime = 1200; // 60 segundos
    private EverAnimationFactory factory = new EverAnimationFactory(this);
    public String animationprocedure = "empty";
    // Risa por recibir daño sin tener bates
    private boolean laughing = false;

    public DwellerEntity(Level world) {
        this(ModEntities.DWELLER.get(), world);
    }

    public DwellerEntity(EntityType<DwellerEntity> type, Level world) {
        super(type, world);
        this.xpReward = 0;
        this.setNoAi(false);
        // Persistence stops normal distance-based despawning. Removal then comes from the baseTick
        // checks, the death sequence, or outside callers.
        this.setPersistenceRequired();
    }

    @Override
    protected void defineEverSynchedData() {
        this.define(ANIMATION, "undefined");
        this.define(TEXTURE, "dweller");
        this.define(OBSERVER_SPAWNED, true);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Target selection runs first on retaliation, then on the nearest player within 128
        // blocks. Lower numbers win in both selectors.
        this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(1, new NearestPlayerGoal(this, 128.0));
        // Movement goal priority order: stay afloat, escape water currents, melee, idle, then run
        // toward the target.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new EscapeWaterCurrentGoal(this, 1.2));
        this.goalSelector.addGoal(2, new DwellerMeleeAttackGoal(this));
        this.goalSelector.addGoal(3, new DwellerIdleGoal(this));
        this.goalSelector.addGoal(4, new RunerToTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.6);
        builder = builder.add(Attributes.MAX_HEALTH, 100.0);
        builder = builder.add(Attributes.ARMOR, 0.0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 2.0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 32.0);
        // A knockback resistance of 1 means full resistance, so hits do not push it back.
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
        return builder;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (!this.everLevel().isClientSide) {
            // This check runs only on the server, after super.baseTick. The return skips any later
            // logic on the tick the entity is discarded.
            if (this.everLevel().getDifficulty() == Difficulty.PEACEFUL || this.tickCount >= lifetime) {
                this.remove(Entity.RemovalReason.DISCARDED);
                return;
            }
        }
    }

    @Override
    protected void tickDeath() {
        // On the first death tick, set the "dead" animation and play the sound, then set deathTime
        // to 1 so this branch runs only once.
        if (this.deathTime == 0) {
            this.setAnimation("dead");
            this.everLevel().playSound(null, this.blockPosition(),
                    ModSounds.DEAD.get(),
                    SoundSource.HOSTILE, 1.0F, 0.9F);
            this.deathTime = 1;
        }
        // This is a post-increment, so the value is compared before it is bumped. Starting from 1,
        // the check sees 1, 2, ... and removes the entity on the 70th call, when it sees 70.
        // Experience drops after removal.
        if (this.deathTime++ >= 70) {
            this.remove(Entity.RemovalReason.KILLED);
            this.everDropExperience();
        }
    }

    public void setObserverSpawned(boolean value) {
        this.entityData.set(OBSERVER_SPAWNED, value);
    }

    public boolean isObserverSpawned() {
        return this.entityData.get(OBSERVER_SPAWNED);
    }

    // Indica si actualmente emite la risa cuando recibe daño
    public boolean isLaughing() {
        return this.laughing;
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
        data.addController("procedure", 4, DwellerAnimationPredicates::procedurePredicate);
        data.addController("movement", 4, DwellerAnimationPredicates::movementPredicate);
    }

    @Override
    public EverAnimationFactory getEverFactory() {
        return this.factory;
    }

    @Override
    public boolean hurt(@Nonnull DamageSource source, float amount) {
        // Si el daño proviene de una entidad atacante, validar items específicos
        Item item = null;
        // getEntity is the causing entity, so a projectile counts by its shooter's hands. Either
        // hand counts. For example, a sword in the main hand and a spiked bat in the off hand
        // still lets damage through.
        if (source.getEntity() instanceof LivingEntity attacker) {
            item = attacker.getMainHandItem().getItem();
            Item offItem = attacker.getOffhandItem().getItem();

            boolean isBat = item instanceof BaseballBatItem || offItem instanceof BaseballBatItem;
            boolean isSpiked = item instanceof SpikedBaseballBatItem || offItem instanceof SpikedBaseballBatItem;

            if (isBat || isSpiked) {
                return super.hurt(source, amount);
            }
        }

        // Si llegamos aquí, el atacante es cualquier otra entidad o el item no vale
        // Reproducir sonido de golpe en madera sin recibir daño
        this.everLevel().playSound(null, this.blockPosition(),
                SoundEvents.WOOD_BREAK,
                SoundSource.HOSTILE, 1.0F, 0.9F);
        // Con un 10% de probabilidad, si no está ya riendo, larga carcajada y marcar flag de risa
        if (!this.everLevel().isClientSide() && this.everLevel().random.nextFloat() < 0.1F && !this.laughing) {
            // Reproducir la animación de daño mediante el controlador
            DwellerAnimationController.playHurt(this);
            // Reproducir sonido de risa y setear el flag de risa
            this.everLevel().playSound(null, this.blockPosition(),
                    ModSounds.LAUGHTER.get(),
                    SoundSource.HOSTILE, 1.0F, 0.9F);
            // The flag is set only on the server and only when no laugh is already running.
            this.laughing = true;
            // Limpiar el estado de risa después de 40 ticks usando EverScheduler
            EverScheduler.queueServerWork(40, () -> {
                this.laughing = false;
            });
        }
        // Rejected hits never call super.hurt, so none of the superclass damage handling runs. No
        // health is lost and the method reports failure.
        return false;
    }

    @Override
    public boolean doHurtTarget(@Nonnull Entity target) {
        boolean result = super.doHurtTarget(target);
        // The overlay packet goes only to the struck player's client, and only when the attack
        // actually succeeded.
        if (result && target instanceof ServerPlayer player) {
            ChannelManager.sendToClient(new DamageOverlayPacket(), player);
        }
        return result;
    }

    @Override
    public void travel(@Nonnull Vec3 travelVector) {
        if (this.isInWater()) {
            // While in water, the water pathfinding malus is set to zero so pathing treats water
            // as open. Movement is then applied by hand.
            this.setPathfindingMalus(EverPathTypes.WATER.get(), 0.0F);
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Velocity is damped by 0.91 each tick. Without input, a speed of 1.0 becomes 0.91 and
            // then about 0.83 over two ticks.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.91));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public void remove(@Nonnull RemovalReason reason) {
        super.remove(reason);
        // super.remove runs first. The tracker is looked up by level and entity type, so each mob
        // type keeps its own record.
        if (!this.everLevel().isClientSide && this.everLevel() instanceof ServerLevel serverLevel) {
            DwellerTracker tracker = DwellerTracker.get(serverLevel, this.getType());
            tracker.clearEntity(this.getUUID());
        }
    }
}
