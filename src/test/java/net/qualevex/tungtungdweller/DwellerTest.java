/*
 * Drives the dweller mob on the server through revealing itself when looked at, whom it targets,
 * the chase that breaks blocks, attack timing, which weapons hurt it, laughing, dying, its
 * lifetime and swimming. Most tests spawn it through dweller(). revealed() also waits out the
 * reveal, so the test starts mid-chase. Every timing assertion counts ticks from the preceding run
 * calls, so a changed duration in the mob shows up here as an off-by-some-ticks failure.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.PathType;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

class DwellerTest extends GameTest {

    /**
     * Registers the new dweller's UUID with the level's tracker right after spawning it, so
     * tracker checks such as hasActiveDweller see it.
     */
    DwellerEntity dweller(double x) {
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), x, 0.5);
        DwellerTracker.get(level).registerEntity(dweller.getUUID());
        return dweller;
    }

    /** The player looks at the dweller until it reveals itself, then waits out its 65 ticks. */
    DwellerEntity revealed(double x) {
        DwellerEntity dweller = dweller(x);
        lookAt(player, dweller);
        // Waits at most 5 ticks for the reveal to start. aLookRevealsTheObserver shows it starting
        // within 3.
        runUntil(() -> logged("animation ISawYou started") == 1, 5);
        run(65);
        return dweller;
    }

    @Test
    void aLookRevealsTheObserver() {
        DwellerEntity dweller = dweller(20.5);
        // Five ticks with the player facing the default direction leave it unrevealed.
        run(5);
        assertEquals(0, logged("ISawYou"));
        lookAt(player, dweller);
        run(3);
        assertEquals(1, logged("animation ISawYou started"));
        assertEquals(1, logged("sound tungtung:tungtung_dweller started at volume 1.00"));
        assertSame(player, dweller.getTarget());
        // 28 ticks later the reveal sound plays at volume 2.0, up from the 1.00 it started at.
        run(28);
        assertEquals(2.0F, client.getSoundManager().getPlaying().get(0).getVolume(), 0.001);
        run(35);
        // The observer flag is still set 66 ticks after the look (3 + 28 + 35) and clears on tick
        // 67.
        assertTrue(dweller.isObserverSpawned());
        run(1);
        assertFalse(dweller.isObserverSpawned());
    }

    @Test
    void creativePlayersAreNeverTargetedAndFarTargetsAreApproached() {
        // Creative and spectator players are both ignored, even while looking straight at it.
        player.setGameMode(GameType.CREATIVE);
        DwellerEntity dweller = dweller(20.5);
        lookAt(player, dweller);
        run(5);
        assertNull(dweller.getTarget());
        player.setGameMode(GameType.SPECTATOR);
        run(5);
        assertNull(dweller.getTarget());
        player.setGameMode(GameType.SURVIVAL);
        // Two ticks after it is moved 60 blocks out, it must be 19 to 26 blocks from the player, a
        // gap that no walk could close in two ticks.
        dweller.teleportTo(60.5, 64, 0.5);
        run(2);
        double distance = dweller.distanceTo(player);
        assertTrue(distance >= 19 && distance <= 26, "distance " + distance);
    }

    @Test
    void theChaseWalksUpAndBreaksABoxShiftedToThePlayerKeepingWater() {
        // Builds a wall across x = 10 for z from -3 to 3, stone from y 64 to 67 capped with water
        // at 68, between the player and the dweller at 30.5.
        for (int z = -3; z <= 3; z++)
            for (int y = 64; y <= 68; y++) level.setBlock(new BlockPos(10, y, z), (y == 68 ? Blocks.WATER : Blocks.STONE).defaultBlockState(), 3);
        player.setPos(0.5, 65, 0.5);
        DwellerEntity dweller = revealed(30.5);
        assertEquals(1, logged("sound tungtung:persecution started"));
        runUntil(() -> logged("block minecraft:stone broken at 10,65,0") == 1, 100);
        // Nine stone blocks break in all, yet the stone at y 64 and the water at y 68 stay,
        // matching a box raised along with the player.
        assertEquals(9, logged("block minecraft:stone broken"));
        assertSame(Blocks.STONE, level.getBlockState(new BlockPos(10, 64, 0)).getBlock());
        assertSame(Blocks.WATER, level.getBlockState(new BlockPos(10, 68, 0)).getBlock());
        // The chase music follows the dweller's x, and it stops within two ticks of the player
        // turning creative.
        assertEquals(dweller.getX(), client.getSoundManager().getPlaying().get(0).getX());
        player.setGameMode(GameType.CREATIVE);
        run(2);
        assertTrue(client.getSoundManager().getPlaying().isEmpty());
    }

    @Test
    void itSwingsAndHitsNineTicksLater() {
        // Revealed 2.5 blocks away, it is already swinging attack1 as the reveal ends, while the
        // player still has 20 health.
        DwellerEntity dweller = revealed(2.5);
        assertTrue(dweller.swinging);
        assertEquals(1, logged("animation attack1 started"));
        assertEquals(20, player.getHealth());
        // Eight ticks later the hit has taken 2 health and the overlay packet was handled. The
        // second hit lands 31 ticks after that: 22 ticks still show 18, and one more shows 16.
        run(8);
        assertEquals(18, player.getHealth());
        assertEquals(1, logged("packet DamageOverlayPacket handled"));
        run(22);
        assertEquals(18, player.getHealth());
        run(1);
        assertEquals(16, player.getHealth());
    }

    @Test
    void onlyBatsHurtIt() {
        // A bare hand, a stick and a hurt call with a plain damage source each do nothing, the
        // call returning false. Health stays at 100, and each refusal logs one wood-break sound,
        // three in all.
        DwellerEntity dweller = dweller(2.5);
        player.attack(dweller);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        player.attack(dweller);
        assertTrue(dweller.hurt(new DamageSource(null), 5) == false);
        assertEquals(100, dweller.getHealth());
        assertEquals(3, logged("sound minecraft:block.wood.break"));
        // With the stick in the main hand, a spiked bat in the off hand takes 1 health. A plain
        // bat in the main hand with the off hand empty takes 6, from 99 to 93.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get()));
        player.attack(dweller);
        assertEquals(99, dweller.getHealth());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASEBALL_BAT.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        player.attack(dweller);
        assertEquals(93, dweller.getHealth());
    }

    @Test
    void aHitWithoutABatMayMakeItLaughAndPause() {
        DwellerEntity dweller = revealed(2.5);
        run(20);
        // At 0.05 a bare-handed hit fires the laugh. The laughter sound starts at once and the
        // hurt animation a tick later. No damage reaches the player for the next 38 ticks, and the
        // laugh ends on the 40th tick after the hit.
        dice.value = 0.05;
        player.attack(dweller);
        assertEquals(1, logged("sound tungtung:laughter"));
        assertTrue(dweller.isLaughing());
        run(1);
        assertEquals(1, logged("animation hurt started"));
        float health = player.getHealth();
        run(38);
        assertEquals(health, player.getHealth());
        assertTrue(dweller.isLaughing());
        run(1);
        assertFalse(dweller.isLaughing());
    }

    @Test
    void itDiesWithAnimationAndSoundAndLeavesTheTracker() {
        DwellerEntity dweller = dweller(2.5);
        // At 1 health a single bat hit kills it.
        dweller.setHealth(1);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASEBALL_BAT.get()));
        player.attack(dweller);
        run(2);
        assertEquals(1, logged("sound tungtung:dead"));
        assertEquals(1, logged("animation dead started"));
        // It is still in the world 68 ticks after the hit and removed by tick 70, and the tracker
        // then has no active dweller.
        run(66);
        assertFalse(dweller.isRemoved());
        run(2);
        assertTrue(dweller.isRemoved());
        assertFalse(DwellerTracker.get(level).hasActiveDweller());
    }

    @Test
    void itIsGoneAfterItsLifetimeOrOnPeaceful() {
        // Spawned 40 blocks out, it lives exactly 1200 ticks: present after 1199 and gone after
        // the 1200th.
        DwellerEntity dweller = dweller(40.5);
        run(1199);
        assertFalse(dweller.isRemoved());
        run(1);
        assertTrue(dweller.isRemoved());
        DwellerEntity peaceful = dweller(40.5);
        // Switching to peaceful removes a live dweller on the next tick and clears the tracker.
        server.setDifficulty(Difficulty.PEACEFUL, true);
        run(1);
        assertTrue(peaceful.isRemoved());
        assertFalse(DwellerTracker.get(level).hasActiveDweller());
    }

    @Test
    void inWaterItSwimsOutToDryGround() {
        // Pools water over x 17 to 23 and z -3 to 3 at ground height, so the dweller spawns in its
        // middle.
        for (int x = 0; x <= 6; x++)
            for (int z = -3; z <= 3; z++) level.setBlock(new BlockPos(x + 17, 64, z), Blocks.WATER.defaultBlockState(), 3);
        DwellerEntity dweller = dweller(20.5);
        run(1);
        // A water malus of 0 means the pathfinder costs water like plain ground. It must still
        // reach dry ground and finish its path within 100 ticks.
        assertEquals(0F, dweller.getPathfindingMalus(PathType.WATER));
        runUntil(() -> !dweller.isInWater() && dweller.getNavigation().isDone(), 100);
        assertNotSame(Blocks.WATER, level.getBlockState(dweller.blockPosition()).getBlock());
    }
}
