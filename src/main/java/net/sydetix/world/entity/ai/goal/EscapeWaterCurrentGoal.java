/*
 * Movement goal. When the mob is in water, canUse scans a box around it for the closest walkable
 * block and keeps that block. start then sends navigation there, and the goal runs until
 * navigation finishes. The scan runs again on every canUse call, so a fresh target is chosen each
 * time the goal is considered.
 */
package net.sydetix.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.PathType;
import net.sydetix.world.level.pathfinder.EverPathEvaluator;

/**
 * While the mob is in water, heads at the given speed for the nearest dry spot it can stand on, so
 * currents cannot keep it there.
 */
public class EscapeWaterCurrentGoal extends Goal {

    /**
     * Horizontal reach of the scan; vertically it checks only one block up and down, so the box
     * holds 17 by 3 by 17, or 867, positions.
     */
    private static final int SEARCH_RADIUS = 8;

    private final PathfinderMob mob;
    private final double speed;
    private BlockPos target;

    public EscapeWaterCurrentGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!this.mob.isInWater()) return false;
        this.target = this.findDrySpot();
        return this.target != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Ends once the path is done or gone, even if the mob is still in water.
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        // Aims at the block's horizontal center and at its base height.
        this.mob.getNavigation().moveTo(this.target.getX() + 0.5, this.target.getY(), this.target.getZ() + 0.5, this.speed);
    }

    private BlockPos findDrySpot() {
        BlockPos origin = this.mob.blockPosition();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;

        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    // The squared offset is enough for ordering; strict less-than keeps the first
                    // position found among ties, so (-1,0,0) wins over (1,0,0).
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (distance < bestDistance && EverPathEvaluator.getStaticType(this.mob, pos) == PathType.WALKABLE) {
                        best = pos;
                        bestDistance = distance;
                    }
                }
            }
        }
        return best;
    }
}
