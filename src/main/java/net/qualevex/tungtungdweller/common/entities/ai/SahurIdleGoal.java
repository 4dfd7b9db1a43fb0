/*
 * Keeps a sahur in the world for 100 ticks. On start it begins a sound volume transition over that
 * lifetime, then each tick it counts up, fades the transparency from 1 to 0 over the second half
 * and discards the entity at the end.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import net.sydetix.server.sounds.EverSound;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

public class SahurIdleGoal extends Goal {
    private final SahurEntity sahur;
    private int tickCounter = 0;
    private static final int TOTAL_LIFETIME_TICKS = 100;

    public SahurIdleGoal(SahurEntity sahur) {
        this.sahur = sahur;
    }

    @Override
    public boolean canUse() {
        // The goal is always usable and never stops by itself; the entity ends it by being
        // removed.
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return true;
    }

    @Override
    public void start() {
        this.tickCounter = 0;
        EverSound.transitionVolumeToAll(sahur, ModSounds.TUNGTUNG.get(), 0.5f, 2.5f, TOTAL_LIFETIME_TICKS, false);
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        tickCounter++;

        // Start fading
        if(tickCounter >= (TOTAL_LIFETIME_TICKS / 2)) {
            // transparency = 1 -> 0 over (TOTAL / 2)
            float remaining = TOTAL_LIFETIME_TICKS - tickCounter;
            // At tick 50 this gives 50/50 = 1.0, at tick 75 it gives 0.5 and at tick 100 it gives
            // 0; Math.max keeps the value from going below zero.
            sahur.setTransparency(Math.max(0f, remaining / (TOTAL_LIFETIME_TICKS / 2.0f)));
        }

        // Remove
        if(tickCounter >= TOTAL_LIFETIME_TICKS) {
            sahur.remove(Entity.RemovalReason.DISCARDED);
        }
    }
}
