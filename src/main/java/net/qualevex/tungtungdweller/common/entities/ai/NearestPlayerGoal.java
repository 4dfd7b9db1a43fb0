/*
 * Targeting goal that runs only while the mob lacks a valid player target, and each tick searches
 * searchRange for one.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestPlayerGoal extends Goal {
    private final Mob mob;
    private final double searchRange;
    private final boolean alwaysFollow;

    public NearestPlayerGoal(Mob mob, double searchRange) {
        // Uses true for alwaysFollow.
        this(mob, searchRange, true);
    }

    public NearestPlayerGoal(Mob mob, double searchRange, boolean alwaysFollow) {
        this.mob = mob;
        this.searchRange = searchRange;
        this.alwaysFollow = alwaysFollow;
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        return this.isValidActivation();
    }
    
    @Override
    public boolean canContinueToUse() {
        return this.isValidActivation();
    }

    public void tick() {
        if(this.isValidActivation())
            mob.setTarget(EverPlayerTargeting.findValidTarget(mob, searchRange, alwaysFollow));
    }

    private boolean isValidActivation() {
        // A target that is not a player counts as no target.
        Player current = mob.getTarget() instanceof Player player ? player : null;
        boolean valid = EverPlayerTargeting.isValidTarget(mob, current, searchRange, alwaysFollow);
        // The result is inverted, so the goal runs while the check fails and stops once tick sets
        // a target that passes.
        return !valid;
    }
}
