// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	public int tickCount;
	public boolean onGround;
	public double xo, yo, zo;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private RemovalReason removalReason;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return random; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
	public float getEyeHeight() { return type.getHeight() * 0.85F; }
	public double getEyeY() { return getY() + getEyeHeight(); }
	public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
	public boolean isRemoved() { return removalReason != null; }
	public boolean isAlive() { return !isRemoved(); }
	public double distanceTo(Entity other) { return position.distanceTo(other.position); }

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	/**
	 * Ignores partialTick, unlike Minecraft, which interpolates the rotation between ticks.
	 */
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public AABB getBoundingBox() {
		double w = type.getWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
	}

	public boolean isInWater() {
		// Checks only the block at the feet, while Minecraft tracks fluid contact over the
		// bounding box each tick.
		return level.getBlockState(blockPosition()).getBlock() == Blocks.WATER;
	}

	/**
	 * Bubble columns don't count here, unlike in Minecraft.
	 */
	public boolean isInWaterOrBubble() {
		return isInWater();
	}

	/**
	 * Checks axis by axis with no stepping up onto blocks, unlike Minecraft's swept collision.
	 */
	public void move(MoverType type, Vec3 delta) {
		double dx = delta.x, dy = delta.y, dz = delta.z;
		AABB box = getBoundingBox();
		if (level.collides(box.move(0, dy, 0))) {
			double top = Math.floor(getY() + dy) + 1 - getY();
			dy = dy < 0 && top <= 0 && !level.collides(box.move(0, top, 0)) ? top : 0;
			onGround = delta.y < 0;
		} else {
			onGround = false;
		}
		box = box.move(0, dy, 0);
		if (level.collides(box.move(dx, 0, 0))) dx = 0;
		box = box.move(dx, 0, 0);
		if (level.collides(box.move(0, 0, dz))) dz = 0;
		setPos(getX() + dx, getY() + dy, getZ() + dz);
		deltaMovement = new Vec3(dx == delta.x ? deltaMovement.x : 0, dy == delta.y ? deltaMovement.y : 0, dz == delta.z ? deltaMovement.z : 0);
	}

	public void moveRelative(float speed, Vec3 input) {
		double length = input.lengthSqr();
		if (length < 1.0E-7) return;
		Vec3 v = (length > 1 ? input.normalize() : input).scale(speed);
		double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
		setDeltaMovement(deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		xo = getX();
		yo = getY();
		zo = getZ();
		tickCount++;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void remove(RemovalReason reason) {
		if (isRemoved()) return;
		removalReason = reason;
		level.entities.remove(this);
		Main.log("removed " + this + " (" + reason + ")");
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	@Override
	public String toString() {
		return type + "#" + id;
	}

	/**
	 * Only two of Minecraft's removal reasons.
	 */
	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
