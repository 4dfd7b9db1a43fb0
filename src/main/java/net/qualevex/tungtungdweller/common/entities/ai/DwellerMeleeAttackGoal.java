/*
 * Melee attack for the dweller, allowed only when it is neither revealing nor laughing and
 * EverPlayerTargeting accepts its target at range 3.0. Each attack plays the animation and the
 * swing at once, deals the hit 9 ticks later and sets a 10-tick cooldown 5 ticks after that.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

public class DwellerMeleeAttackGoal extends Goal {
    private final DwellerEntity dweller;
    private int attackCooldown;
    /**
     * True from the swing until the delayed reset, so a second attack cannot start while one is
     * pending.
     */
    private boolean attacked = false;

    public DwellerMeleeAttackGoal(DwellerEntity dweller) {
        this.dweller = dweller;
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
        this.attackCooldown = 0;
        this.attacked = false;
    }

    public void tick() {
        if (this.attackCooldown > 0)
            this.attackCooldown--;


        if (this.dweller.getTarget() instanceof Player player) {
            // If not already attacking
            if (this.isValidActivation() && this.attackCooldown <= 0 && !this.attacked) {
                // Play attack animation
                DwellerAnimationController.playAttack(this.dweller);
                dweller.swing(InteractionHand.MAIN_HAND);
                // Melee the player
                this.attacked = true;
                // The player is captured at swing time, so the hit lands on that player even if
                // the target changes. For example, a swing at tick 0 hits at 9 and resets at 14,
                // and tick then counts the cooldown down, so the next swing comes about ten ticks
                // later.
                EverScheduler.queueServerWork(9, () -> {
                    dweller.doHurtTarget(player);
                    EverScheduler.queueServerWork(5, () -> {
                        this.attacked = false;
                        this.attackCooldown = 10;
                    });
                });
            }
        }
    }

    private boolean isValidActivation() {
        // Do not activate if laugh or reveling itself
        if(dweller.isObserverSpawned() || dweller.isLaughing())
            return false;
        
        // If target too close
        return EverPlayerTargeting.isValidTarget(dweller, 3.0);
    }


}
