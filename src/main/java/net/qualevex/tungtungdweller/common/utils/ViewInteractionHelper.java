package net.qualevex.tungtungdweller.common.utils;

import java.util.Optional;

import net.sydetix.world.level.EverLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ViewInteractionHelper {

    /**
     * Returns the nearest entity whose box the player's line of sight, from the eyes along the
     * view direction, crosses within range, or null. Blocks do not stop the line.
     */
    public static Entity getEntityLookedAt(Player player, double range) {
        Vec3 eyes = player.getEyePosition();
        Vec3 end = eyes.add(player.getViewVector(1.0F).scale(range));
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        // The search box spans eyes to end, grown by one block each way. The player itself is left
        // out, and the filter accepts every other entity.
        for (Entity entity : EverLevel.get(player).getEntities(player, new AABB(eyes, end).inflate(1.0), e -> true)) {
            Optional<Vec3> hit = entity.getBoundingBox().clip(eyes, end);
            // Squared distances keep the same order as real distances, so no square root is
            // needed. On equal distances the first entity found is kept.
            if (hit.isPresent() && eyes.distanceToSqr(hit.get()) < nearestDistance) {
                nearest = entity;
                nearestDistance = eyes.distanceToSqr(hit.get());
            }
        }
        return nearest;
    }
}
