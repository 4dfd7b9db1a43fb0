// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head to the entity at once. */
public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Both speeds are ignored here. Minecraft turns by at most them each tick.
	 */
	public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed) {
		double dx = entity.getX() - mob.getX(), dz = entity.getZ() - mob.getZ();
		double dy = entity.getEyeY() - mob.getEyeY();
		mob.setYHeadRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
