// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private final LookControl lookControl = new LookControl(this);
	private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
	protected int xpReward;
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.FOLLOW_RANGE, 16);
	}

	protected void registerGoals() {
	}

	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public void setNoAi(boolean noAi) { this.noAi = noAi; }
	/**
	 * Does nothing here, while Minecraft marks the mob as never despawning.
	 */
	public void setPersistenceRequired() {}
	public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
	public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, type == PathType.WATER ? 8.0F : 0.0F); }

	/**
	 * Deals only the attack damage attribute, with no knockback, enchantments or fire, unlike
	 * Minecraft.
	 */
	public boolean doHurtTarget(Entity target) {
		return target.hurt(new DamageSource(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Override
	public void aiStep() {
		if (!noAi) {
			targetSelector.tick();
			goalSelector.tick();
			navigation.tick();
		}
		super.aiStep();
	}
}
