/*
 * Calls the shared helpers directly against the booted game and checks each return value: command
 * feedback, armour slots, the item builder, static path types, points away from an entity, cave
 * checks, navigation status, player targeting and the server work scheduler. Only the scheduler
 * test advances ticks. The rest read state at once after setting it up.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;
import net.sydetix.concurrent.EverScheduler;
import net.sydetix.utils.CommandSourceHelpers;
import net.sydetix.utils.EquipmentHelpers;
import net.sydetix.world.item.EverCreativeTab;
import net.sydetix.world.item.EverItem;
import net.sydetix.world.level.EverPlayerTargeting;
import net.sydetix.world.level.pathfinder.EverPathEvaluator;

class HelperCallsTest extends GameTest {

    @Test
    void helperCallsGiveTheirDocumentedResults() {
        // The success message must reach this source's player only, with nothing broadcast.
        CommandSourceHelpers.sendSuccess(player.createCommandSourceStack(), Component.literal("hello"));
        assertEquals(1, logged("sees message: hello"));
        assertEquals(0, logged("broadcast"));
        assertEquals(EquipmentSlot.FEET, EquipmentHelpers.getArmorSlot(new ArmorItem(ArmorItem.Type.BOOTS, new Item.Properties())));
        // The builder sets stack size 16 and records the tab in EverItem.TAB_MAP under the built
        // item.
        Item item = new EverItem.Properties().stacksTo(16).tab(EverCreativeTab.TOOLS).setNoRepair().get();
        assertEquals(16, item.getMaxStackSize());
        assertEquals(EverCreativeTab.TOOLS, EverItem.TAB_MAP.get(item));

        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), 0.5, 10.5);
        level.setBlock(new BlockPos(0, 64, 11), Blocks.WATER.defaultBlockState(), 3);
        assertEquals(PathType.WATER, EverPathEvaluator.getStaticType(dweller, new BlockPos(0, 64, 11)));
        // Around the dweller at ground height 64: the block below it at 63 is BLOCKED, its own
        // block is WALKABLE, and two above is OPEN, while the water placed beside it reads WATER.
        assertEquals(PathType.BLOCKED, EverPathEvaluator.getStaticType(dweller, new BlockPos(0, 63, 10)));
        assertEquals(PathType.WALKABLE, EverPathEvaluator.getStaticType(dweller, new BlockPos(0, 64, 10)));
        assertEquals(PathType.OPEN, EverPathEvaluator.getStaticType(dweller, new BlockPos(0, 66, 10)));

        // Asks for a point 20 away and accepts a horizontal distance of 18 to 26 at ground height
        // 64.
        Vec3 away = PositionHelper.getPosAway(dweller, 20);
        double distance = Math.hypot(away.x - dweller.getX(), away.z - dweller.getZ());
        assertTrue(distance >= 18 && distance <= 26 && away.y == 64, "at " + away);
        assertFalse(PositionHelper.isInCave(level, player));
        // The status is 1 for the block the dweller stands on, 0 while a path to the target is
        // under way, and -1 once navigation has stopped short of it.
        assertEquals(1, PositionHelper.checkNavigationStatus(dweller, dweller.blockPosition(), 1.0));
        dweller.getNavigation().moveTo(20.5, 64, 10.5, 1.0);
        assertEquals(0, PositionHelper.checkNavigationStatus(dweller, new BlockPos(20, 64, 10), 1.0));
        dweller.getNavigation().stop();
        assertEquals(-1, PositionHelper.checkNavigationStatus(dweller, new BlockPos(20, 64, 10), 1.0));
        DwellerAnimationController.playDeath(dweller);
        assertEquals("death", dweller.getSyncedAnimation());
    }

    @Test
    void aPlayerDeepUnderARoofWithoutSkyIsInACave() {
        // A 3 by 3 stone roof at y 72 counts as a cave 8 blocks above the player at ground height,
        // but not 4.5 blocks above the player at 67.5.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) level.setBlock(new BlockPos(x, 72, z), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(PositionHelper.isInCave(level, player));
        player.setPos(0.5, 67.5, 0.5);
        assertFalse(PositionHelper.isInCave(level, player));
    }

    @Test
    void targetingRangesAndModes() {
        // The player is 10 blocks from the dweller and far is 30 blocks away.
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), 0.5, 10.5);
        var far = join(0.5, 40.5);
        // The nearer valid player wins. With the player in spectator far is chosen, and a 20-block
        // range leaves nobody. The level-wide overload also finds far and returns null once far is
        // creative.
        assertSame(player, EverPlayerTargeting.findValidTarget(dweller, 128, true));
        player.setGameMode(GameType.SPECTATOR);
        assertSame(far, EverPlayerTargeting.findValidTarget(dweller, 128, true));
        assertNull(EverPlayerTargeting.findValidTarget(dweller, 20, true));
        assertSame(far, EverPlayerTargeting.findValidTarget(level));
        far.setGameMode(GameType.CREATIVE);
        assertNull(EverPlayerTargeting.findValidTarget(level));
        assertFalse(EverPlayerTargeting.isValidTarget(dweller, far));
        far.setGameMode(GameType.ADVENTURE);
        // Far stands 30 blocks away, and with range 20 the result flips with the boolean flag
        // alone.
        assertTrue(EverPlayerTargeting.isValidTarget(dweller, far, 20, true));
        assertFalse(EverPlayerTargeting.isValidTarget(dweller, far, 20, false));
        // With far as its target, 3.0 rejects and 31.0 accepts. With the flag true the outcome
        // turns around, 29.0 accepting and 31.0 rejecting. isValidRange ignores game mode, so a
        // creative target still passes it at 29.0 while isValidTarget fails.
        dweller.setTarget(far);
        assertFalse(EverPlayerTargeting.isValidTarget(dweller, 3.0));
        assertTrue(EverPlayerTargeting.isValidTarget(dweller, 31.0));
        assertTrue(EverPlayerTargeting.isValidTarget(dweller, 29.0, true));
        assertFalse(EverPlayerTargeting.isValidTarget(dweller, 31.0, true));
        assertTrue(EverPlayerTargeting.isValidRange(dweller, 31.0, false));
        far.setGameMode(GameType.CREATIVE);
        assertFalse(EverPlayerTargeting.isValidTarget(dweller, 29.0, true));
        assertTrue(EverPlayerTargeting.isValidRange(dweller, 29.0, true));
    }

    @Test
    void scheduledWorkRunsAfterItsTicksAndMayQueueMore() {
        List<Integer> ran = new ArrayList<>();
        // Work queued for 3 ticks runs at queuedAt + 3 and queues more from inside itself for 2
        // ticks, which runs at queuedAt + 5. queuedAt is read after queueing, with no tick in
        // between.
        EverScheduler.queueServerWork(3, () -> {
            ran.add(server.getTickCount());
            EverScheduler.queueServerWork(2, () -> ran.add(server.getTickCount()));
        });
        int queuedAt = server.getTickCount();
        run(10);
        assertEquals(List.of(queuedAt + 3, queuedAt + 5), ran);
    }
}
