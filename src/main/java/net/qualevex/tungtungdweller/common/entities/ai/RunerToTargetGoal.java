/*
 * Chase goal for the dweller that runs while its target is a server player and it is neither
 * revealing nor laughing. It plays the persecution sound when it starts and calls
 * EverSound.stopAll when it stops. Each tick that passes the range check, it walks toward the
 * player, and when the navigation reports done it first breaks the blocks around itself.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.server.sounds.EverSound;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

public class RunerToTargetGoal extends Goal {
    private final DwellerEntity dweller;

    public RunerToTargetGoal(DwellerEntity dweller) {
        this.dweller = dweller;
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
        EverSound.playToAll(dweller, ModSounds.PERSECUTION.get());
    }

    @Override
    public void stop() {
        EverSound.stopAll();
    }

    public void tick() {        
        // When this check fails, the tick does nothing and the last look target and path stay as
        // they were.
        if(!EverPlayerTargeting.isValidTarget(dweller, 0.5, true))
            return;
        
        move();
    }

    private boolean isValidActivation() {
        // Do not activate if laugh or reveling itself
        if(dweller.isObserverSpawned() || dweller.isLaughing())
            return false;
        
        // If target is player
        return (this.dweller.getTarget() instanceof ServerPlayer);
    }

    private void move() {
        if (this.dweller.getTarget() instanceof Player player) {
          // When the path is done, nearby blocks are broken before the next moveTo is issued.
          if(dweller.getNavigation().isDone())
            breakBlocks();

          dweller.getLookControl().setLookAt(player, 30.0F, 30.0F);
          dweller.getNavigation().moveTo(player, 1.0);
        }
    }

    private void breakBlocks() {
        Level level = dweller.everLevel();
        BlockPos entityPos = dweller.blockPosition();
        // Shifts the break box toward the target's height. For example, a dweller at y 64.7 (floor
        // 64) and a player at y 66.2 (floor 66) give 1, so the layers 1 to 5 above the dweller's
        // block are cleared.
        byte heightOffset = heightToPlayer();

        // Break every non-air, non-water block in a 3x5x3 area, shifted towards the target's height
        for (int x = -1; x <= 1; x++) {  // -1, 0, 1
            for (int z = -1; z <= 1; z++) {  // -1, 0, 1
                for (int y = heightOffset; y < 5 + heightOffset; y++) {  // 0 to 4, plus offset
                    BlockPos checkPos = entityPos.offset(x, y, z);
                    BlockState state = level.getBlockState(checkPos);
                    if (!state.isAir() && !state.getBlock().equals(Blocks.WATER)) {
                        // Passing true also drops the block as items, and the attack animation is
                        // replayed for each block broken.
                        level.destroyBlock(checkPos, true);
                        DwellerAnimationController.playAttack(dweller);
                    }
                }
            }
        }
    }

    /**
     * Compares the floored Y values and returns only -1, 0 or 1; a target that is not a player, or
     * equal floors, give 0.
     */
    private byte heightToPlayer() {
        // Get entity and player Y coordinates
        if(this.dweller.getTarget() instanceof Player player) {
            int mobY = (int) Math.floor(dweller.getY());
            int playerY = (int) Math.floor(player.getY());
    
            // Compare and return height category
            if (playerY > mobY)
                return 1;
            else if (playerY < mobY)
                return -1;
        }
        return 0;
    }
}
