/*
 * Runs the dweller's reveal while its observer flag is set, and only then, since canUse and
 * canContinueToUse both read that flag. Each tick it may first teleport the dweller near a player
 * it targets, then scans server players for a valid target who is looking at it. On the tick after
 * a watcher is found it plays the see-you animation, ramps the dweller sound, targets that player
 * and schedules the flag to clear once the animation ends, which ends this goal.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.server.sounds.EverSound;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.common.utils.ViewInteractionHelper;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

public class DwellerIdleGoal extends Goal {
    private final DwellerEntity dweller;
    /**
     * The player found by the look scan; start resets it to null, and once it is set the scan does
     * not run again in this run of the goal.
     */
    private ServerPlayer observerPlayer;
    /**
     * Makes sure the animation, the sound, the targeting and the scheduled flag reset happen only
     * once per run.
     */
    private boolean hasPlayedAnimation = false;

    /**
     * Ticks between the start of the reveal and clearing the observer flag.
     */
    private static final int TOTAL_ANIMATION_TICKS = 65;
    private static final int TRANSITION_DURATION_TICKS = 30;

    public DwellerIdleGoal(DwellerEntity dweller) {
        this.dweller = dweller;
        // Claims MOVE and LOOK so that goals needing those controls cannot run at the same time as
        // the reveal.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return this.isValidActivation();
    }
    
    @Override
    public boolean canContinueToUse() {
        return this.isValidActivation();
    }

    @Override
    public void start() {
        this.observerPlayer = null;
        this.hasPlayedAnimation = false;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    private boolean isValidActivation() {
        return this.dweller.isObserverSpawned();
    }

    public void tick() {
        // This runs before the watcher logic on every tick, including the waiting ticks after the
        // reveal.
        this.checkObserverReposition();

        // Watching
        if (this.observerPlayer != null && !hasPlayedAnimation) {
            DwellerAnimationController.playSeeYou(dweller);
            EverSound.transitionVolumeToAll(dweller, ModSounds.TUNGTUNG_DWELLER.get(), 1.0f, 2.0f, TRANSITION_DURATION_TICKS, false);
            hasPlayedAnimation = true;
            dweller.setTarget(this.observerPlayer);
            // The delay matches the reveal animation; clearing the flag makes canContinueToUse
            // false and unblocks the attack and chase goals.
            EverScheduler.queueServerWork(TOTAL_ANIMATION_TICKS, () -> dweller.setObserverSpawned(false));
            return;
        }

        // The reveal has already started, so the goal waits for the scheduled reset and does not
        // scan again.
        if (this.observerPlayer != null && hasPlayedAnimation) {
            return;
        }
   
        for (var basePlayer : dweller.everLevel().players()) {
            // Check if server player
            if(!(basePlayer instanceof ServerPlayer player))
                continue;

            // If player not target
            if (!EverPlayerTargeting.isValidTarget(dweller, player))
                continue;

            // If looking
            Entity lookedAt = ViewInteractionHelper.getEntityLookedAt(player, 128.0);
            // Only the first matching player in the level's list is kept, and the reveal begins on
            // the next tick.
            if (lookedAt == dweller) {
                observerPlayer = player;
                break;
            }
        }
    }

    private void checkObserverReposition() {
        if(this.dweller.getTarget() instanceof Player player) {
            // If too much distance out of reposition range
            if(EverPlayerTargeting.isValidRange(dweller, 40.0, true)) {
                // Reposition nearby the player if not possible keep de location
                Vec3 newPos = PositionHelper.getPosAway(player, 20);
                // A null result leaves the dweller where it is.
                if(newPos != null)
                    dweller.teleportTo(newPos.x, newPos.y, newPos.z);
            }
        }
    }
}
