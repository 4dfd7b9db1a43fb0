package net.sydetix.world.level;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * A valid target is a living player in the mob's level who is neither creative nor spectator.
 */
public class EverPlayerTargeting {

    /**
     * A random valid player of the level, or null.
     */
    public static Player findValidTarget(ServerLevel level) {
        List<ServerPlayer> valid = level.players().stream().filter(EverPlayerTargeting::isValidPlayer).toList();
        // nextInt(size) gives 0 to size-1; the empty check avoids nextInt(0), which throws.
        return valid.isEmpty() ? null : valid.get(level.random.nextInt(valid.size()));
    }

    /**
     * The nearest valid player within range, or null; alwaysFollow only matters to a target held.
     */
    public static Player findValidTarget(Mob mob, double range, boolean alwaysFollow) {
        Player nearest = null;
        for (Player player : mob.level().players()) {
            // false is passed, so range always applies when picking a new target. On equal
            // distances the first player found is kept.
            if (isValidTarget(mob, player, range, false) && (nearest == null || mob.distanceTo(player) < mob.distanceTo(nearest))) {
                nearest = player;
            }
        }
        return nearest;
    }

    public static boolean isValidTarget(Mob mob, Player player) {
        // Must be the same level object, so a player in another dimension never counts.
        return player != null && player.level() == mob.level() && isValidPlayer(player);
    }

    /**
     * With alwaysFollow the range is not checked, so a held target is followed anywhere.
     */
    public static boolean isValidTarget(Mob mob, Player player, double range, boolean alwaysFollow) {
        return isValidTarget(mob, player) && (alwaysFollow || mob.distanceTo(player) <= range);
    }

    /**
     * The mob's current target is a valid player within range.
     */
    public static boolean isValidTarget(Mob mob, double range) {
        // A target that is not a player, or no target at all, is never valid.
        return mob.getTarget() instanceof Player player && isValidTarget(mob, player, range, false);
    }

    /**
     * The mob's current target is a valid player within range, or farther than it when outside.
     */
    public static boolean isValidTarget(Mob mob, double range, boolean outside) {
        return mob.getTarget() instanceof Player player && isValidTarget(mob, player) && isValidRange(mob, range, outside);
    }

    /**
     * The mob's current target, whoever it is, is within range, or farther than it when outside.
     */
    public static boolean isValidRange(Mob mob, double range, boolean outside) {
        LivingEntity target = mob.getTarget();
        if (target == null) return false;
        double distance = mob.distanceTo(target);
        // At exactly the range the target counts as within: with range 16, a distance of 16 is
        // within, not outside.
        return outside ? distance > range : distance <= range;
    }

    private static boolean isValidPlayer(Player player) {
        // Dead, creative and spectator players are never targets.
        return player.isAlive() && !player.isCreative() && !player.isSpectator();
    }
}
