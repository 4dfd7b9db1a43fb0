// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Walks a straight line: done when it arrives or a solid block stands in the way. */
public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Samples a straight line every half block and ignores accuracy; Minecraft searches a path
	 * around blocks.
	 */
	public Path createPath(BlockPos pos, int accuracy) {
		Vec3 from = mob.position(), to = Vec3.atCenterOf(pos).add(0, -0.5, 0);
		int steps = (int) Math.ceil(from.distanceTo(to) * 2);
		for (int i = 1; i <= steps; i++) {
			Vec3 p = from.add(to.subtract(from).scale(i / (double) steps));
			BlockPos feet = BlockPos.containing(p.x, p.y, p.z);
			if (mob.level().getBlockState(feet).getBlock().isSolid() || mob.level().getBlockState(feet.above()).getBlock().isSolid()) {
				return new Path(false);
			}
		}
		return new Path(true);
	}

	public boolean moveTo(Entity entity, double speed) {
		return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
	}

	/**
	 * Always true, even where no path exists, unlike Minecraft.
	 */
	public boolean moveTo(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean isDone() {
		return target == null;
	}

	public void stop() {
		target = null;
	}

	public void tick() {
		if (target == null) return;
		Vec3 flat = new Vec3(target.x - mob.getX(), 0, target.z - mob.getZ());
		double step = Math.min(flat.length(), speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
		if (flat.length() < 0.5) {
			stop();
			return;
		}
		Vec3 delta = flat.normalize().scale(step);
		mob.setYRot((float) Math.toDegrees(Math.atan2(delta.z, delta.x)) - 90.0F);
		double x = mob.getX(), z = mob.getZ();
		mob.move(MoverType.SELF, delta);
		if (Math.abs(mob.getX() - x - delta.x) > 1.0E-6 || Math.abs(mob.getZ() - z - delta.z) > 1.0E-6) stop();
	}
}
