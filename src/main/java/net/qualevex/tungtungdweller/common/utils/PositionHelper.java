/*
 * Picks random standing spots near an entity and reports a mob's progress toward a target.
 * getPosAway samples a ring around the entity, uses isInCave to choose a vertical scan or a
 * heightmap lookup, and keeps a spot only if isValidStandingPos and isPathReachable agree.
 * checkNavigationStatus, called repeatedly, keeps per-UUID positions and stuck counts in two
 * static maps and returns 1, 0 or -1.
 */
package net.qualevex.tungtungdweller.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.sydetix.world.level.EverLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PositionHelper {

    private static final Map<UUID, Vec3> lastPositions = new HashMap<>();
    private static final Map<UUID, Integer> stuckCounters = new HashMap<>();

    public static Vec3 getPosAway(Mob mob, int range) {
        // Ten attempts at a distance between range and range + 5, so range 8 samples spots 8 to 13
        // blocks away.
        return getPosAway(mob, 10, range, range + 5);
    }

    public static Vec3 getPosAway(Player player, int range) {
        return getPosAway(player, 10, range, range + 5);
    }

    public static Vec3 getPosAway(LivingEntity mob, int maxAttempts, int minRange, int maxRange) {
        for (int i = 0; i < maxAttempts; i++) {
            double angle = mob.getRandom().nextDouble() * 2 * Math.PI;
            double distance = mob.getRandom().nextDouble() * (maxRange - minRange) + minRange;

            double xOffset = Math.cos(angle) * distance;
            double zOffset = Math.sin(angle) * distance;

            // The (int) cast truncates toward zero, so an x of -3.7 becomes -3 rather than -4.
            int targetX = (int) (mob.getX() + xOffset);
            int targetZ = (int) (mob.getZ() + zOffset);
            int targetY = (int) mob.getY();

            Level world = EverLevel.get(mob);

            if (isInCave(world, mob)) {
                BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);
                for (int offset = -5; offset <= 5; offset++) {
                    pos.set(targetX, targetY + offset, targetZ);
                    // Scans from 5 below to 5 above the entity's own Y and takes the first spot
                    // that is both standable and reachable.
                    if (isValidStandingPos(world, pos) && isPathReachable(mob, pos)) {
                        return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    }
                }
            } else {
                targetY = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);
                BlockPos pos = new BlockPos(targetX, targetY, targetZ);
                if (isValidStandingPos(world, pos) && isPathReachable(mob, pos)) {
                    return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                }
            }
        }
        // When every attempt fails the caller gets the entity's current position, never null.
        return mob.position();
    }

    public static boolean isInCave(Level level, LivingEntity entity) {
        BlockPos entityPos = entity.blockPosition();
        int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, entityPos.getX(), entityPos.getZ());
        // Example: surface height 70 and entity at y 63 gives 63 < 64, so it counts as below; sky
        // light of 0 or 1 is also required.
        boolean isBelowSurface = entity.getY() < (surfaceY - 6);
        boolean hasNoSkyLight = level.getBrightness(LightLayer.SKY, entityPos) <= 1;
        return isBelowSurface && hasNoSkyLight;
    }

    public static boolean isValidStandingPos(Level level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState belowState = level.getBlockState(below);
        BlockState selfState = level.getBlockState(pos);
        BlockState aboveState = level.getBlockState(pos.above());

        boolean isAirSpace = selfState.isAir() && aboveState.isAir();
        // Either test is enough for the ground, while the spot and the block above must both be
        // air.
        boolean hasSolidGround = belowState.isSolidRender(level, below) || belowState.isCollisionShapeFullBlock(level, below);

        return isAirSpace && hasSolidGround;
    }

    public static boolean isPathReachable(LivingEntity mob, BlockPos target) {
        if (mob instanceof Mob m) {
            return isPathReachable(m, target);
        }
        // Entities that are not mobs, such as players, have no navigator here, so every target
        // counts as reachable.
        return true;
    }

    public static boolean isPathReachable(Mob mob, BlockPos target) {
        // Accuracy 0 asks for a path ending at the target itself; a null path or one that stops
        // short both fail.
        Path path = mob.getNavigation().createPath(target, 0);
        return path != null && path.canReach();
    }


    public static int checkNavigationStatus(Mob mob, BlockPos target, double tollerance) {
        Vec3 targetVec = Vec3.atCenterOf(target);
        return checkNavigationStatus(mob, targetVec, tollerance, 10);
    }

    public static int checkNavigationStatus(Mob mob, Vec3 targetVec, double tollerance, int maxAttempts) {
        UUID uuid = mob.getUUID();
        Vec3 currentPos = mob.position();
        Vec3 lastPos = lastPositions.computeIfAbsent(uuid, k -> currentPos);

        // Squared distance, so 0.01 means 0.1 blocks: a mob that moved 0.05 blocks (0.0025) counts
        // as stuck this call.
        double distanceMoved = currentPos.distanceToSqr(lastPos);

        if (distanceMoved < 0.01) {
            stuckCounters.put(uuid, stuckCounters.getOrDefault(uuid, 0) + 1);
        } else {
            stuckCounters.put(uuid, 0);
            // The reference point moves only on real movement, so creeping less than 0.1 blocks
            // away from it keeps adding to the counter.
            lastPositions.put(uuid, currentPos);
        }

        // Arrival is checked after the counters update and before anything else, so reaching the
        // target returns 1 and clears the mob's entries.
        if (currentPos.closerThan(targetVec, tollerance)) {
            stuckCounters.put(uuid, 0);
            lastPositions.remove(uuid);
            return 1;
        }

        // While the navigator still has a path the result is 0, whatever the stuck count.
        if (!mob.getNavigation().isDone()) {
            return 0;
        }

        int count = stuckCounters.getOrDefault(uuid, 0);
        if (count > maxAttempts) {
            stuckCounters.put(uuid, 0);
            lastPositions.remove(uuid);
            return -1;
        }

        stuckCounters.put(uuid, 0);
        lastPositions.remove(uuid);
        return -1;
    }
}
