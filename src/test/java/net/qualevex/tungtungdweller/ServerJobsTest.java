/*
 * Covers the mod's server-side jobs: anvil upgrades and repairs of the bats, the day and night
 * spawn windows, the tracker holding one active entity per type across saves, the sahur's sound
 * and fade, the ambient sound, and animation requests. Spawn tests set the dice to 0.1 so spawn
 * chances fire, then wait through awaitSpawn. Anvil tests post an AnvilUpdateEvent on the Forge
 * bus and read the output, cost and material cost the mod's listener filled in.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

class ServerJobsTest extends GameTest {

    <T extends Mob> T awaitSpawn(EntityType<T> type) {
        // Waits at most 600 ticks for an entity of the type and returns the first found. runUntil
        // fails the test if none appears.
        runUntil(() -> !level.getEntities(type, e -> true).isEmpty(), 600);
        return level.getEntities(type, e -> true).get(0);
    }

    /**
     * Gives the volume of the first playing sound with that location, or -1 when none is playing.
     */
    float volumeOf(String sound) {
        return client.getSoundManager().getPlaying().stream().filter(s -> s.getLocation().toString().equals(sound))
                .map(SoundInstance::getVolume).findFirst().orElse(-1F);
    }

    AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        // Uses an empty name and a base cost of 0 so the cost read back is what the listener set.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, player);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    ItemStack damaged(ItemStack stack, int damage) {
        stack.setDamageValue(damage);
        return stack;
    }

    @Test
    void anvilTurnsABatAndEightNailsIntoASpikedBat() {
        // A bat with 40 damage and 9 nails becomes a spiked bat that keeps the 40 damage, costs 5
        // levels and uses only 8 nails.
        AnvilUpdateEvent event = anvil(damaged(new ItemStack(ModItems.BASEBALL_BAT.get()), 40), new ItemStack(ModItems.NAIL.get(), 9));
        assertSame(ModItems.SPIKED_BASEBALL_BAT.get(), event.getOutput().getItem());
        assertEquals(40, event.getOutput().getDamageValue());
        assertEquals(5, event.getCost());
        assertEquals(8, event.getMaterialCost());
    }

    @Test
    void anvilRepairBranches() {
        ItemStack bat = damaged(new ItemStack(ModItems.BASEBALL_BAT.get()), 200);
        ItemStack spiked = damaged(new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get()), 1000);
        AnvilUpdateEvent event = anvil(bat, new ItemStack(ModItems.BASEBALL_BAT.get()));
        // The repairs are 125 from a second bat and 62 from a stick on the bat, and 390 from a
        // birch log on the spiked bat. These are half of 250, a quarter of 250 rounded down, and a
        // quarter of 1561 rounded down.
        assertEquals(200 - 125, event.getOutput().getDamageValue());
        assertEquals(3, event.getCost());
        event = anvil(bat, new ItemStack(Items.STICK));
        assertEquals(200 - 62, event.getOutput().getDamageValue());
        assertEquals(2, event.getCost());
        event = anvil(spiked, new ItemStack(Items.BIRCH_LOG));
        assertEquals(1000 - 390, event.getOutput().getDamageValue());
        assertEquals(3, event.getCost());
        // A spiked bat repairing one with only 10 damage leaves 0, not a negative value.
        assertEquals(0, anvil(damaged(new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get()), 10), spiked).getOutput().getDamageValue());
        // Seven nails are too few, a stick does not repair a spiked bat, and a spiked bat does not
        // repair a plain one. Each case leaves the output empty.
        assertTrue(anvil(bat, new ItemStack(ModItems.NAIL.get(), 7)).getOutput().isEmpty());
        assertTrue(anvil(spiked, new ItemStack(Items.STICK)).getOutput().isEmpty());
        assertTrue(anvil(bat, spiked).getOutput().isEmpty());
    }

    @Test
    void sahurAppearsByDayFacingAPlayer() {
        // At day time 2000 with spawn rolls firing, the sahur appears 7 to 16 blocks from the
        // player at height 64.
        level.setDayTime(2000);
        dice.value = 0.1;
        SahurEntity sahur = awaitSpawn(ModEntities.SAHUR.get());
        double distance = Math.hypot(sahur.getX() - player.getX(), sahur.getZ() - player.getZ());
        assertTrue(distance >= 7 && distance <= 16, "distance " + distance);
        assertEquals(64, sahur.getY());
        Vec3 look = new Vec3(player.getX() - sahur.getX(), 0, player.getZ() - sahur.getZ()).normalize();
        // The expected head yaw is the atan2 heading of the flat vector to the player minus 90,
        // the same convention lookAt uses, so the sahur faces the player.
        assertEquals(Math.toDegrees(Math.atan2(look.z, look.x)) - 90, sahur.yHeadRot, 0.01);
        assertEquals(sahur.getUUID(), DwellerTracker.get(level, ModEntities.SAHUR.get()).getActiveDwellerUUID());
    }

    @Test
    void spawnWindowsAndPeace() {
        // Each pair is a day time and whether a day spawn is open: 1000 through 10999 is open, 999
        // and 11000 are not, and 25000 is open like 1000 a 24000-tick day later. Night uses the
        // same edges shifted by 12000.
        for (long[] edge : new long[][] {{999, 0}, {1000, 1}, {10999, 1}, {11000, 0}, {25000, 1}}) {
            level.setDayTime(edge[0]);
            assertEquals(edge[1] == 1, net.qualevex.tungtungdweller.server.events.SpawnEventHandler.isTimeToSpawn(level, true), "day " + edge[0]);
            level.setDayTime(edge[0] + 12000);
            assertEquals(edge[1] == 1, net.qualevex.tungtungdweller.server.events.SpawnEventHandler.isTimeToSpawn(level, false), "night " + edge[0]);
        }
        level.setDayTime(14000);
        dice.value = 0.1;
        server.setDifficulty(Difficulty.PEACEFUL, true);
        // Even with spawn rolls firing, 600 night ticks on peaceful produce no dweller.
        run(600);
        assertTrue(level.getEntities(ModEntities.DWELLER.get(), e -> true).isEmpty());
    }

    @Test
    void sahurSoundRisesItFadesAndIsGone() {
        SahurEntity sahur = spawn(ModEntities.SAHUR.get(), 12.5, 0.5);
        run(1);
        // The sahur's sound starts at 0.50 and stops at 2.50. The sahur stays fully opaque after
        // 50 ticks, is half transparent at 75, and is removed by 100.
        assertEquals(1, logged("sound tungtung:tungtung started at volume 0.50"));
        run(49);
        assertEquals(1.0F, sahur.getTransparency());
        run(25);
        assertEquals(0.5F, sahur.getTransparency(), 0.001);
        run(25);
        assertTrue(sahur.isRemoved());
        assertEquals(1, logged("sound tungtung:tungtung stopped at volume 2.50"));
        level.setDayTime(14000);
        // A sahur spawned at night is removed after its first tick.
        SahurEntity night = spawn(ModEntities.SAHUR.get(), 12.5, 0.5);
        run(1);
        assertTrue(night.isRemoved());
    }

    @Test
    void dwellerAppearsByNightAndItsTrackerSurvivesAReload() {
        level.setDayTime(14000);
        dice.value = 0.1;
        DwellerEntity dweller = awaitSpawn(ModEntities.DWELLER.get());
        // Another 600 ticks must not add a second dweller. Booting a new server from the saved
        // data must then restore the tracker's active UUID.
        run(600);
        assertEquals(1, level.getEntities(ModEntities.DWELLER.get(), e -> true).size());
        server.saveEverything();
        MinecraftServer reloaded = Main.boot(server.save, dice);
        assertEquals(dweller.getUUID(), DwellerTracker.get(reloaded.overworld()).getActiveDwellerUUID());
    }

    @Test
    void aDwellerStillAliveAtDawnLeavesTheSahurItsOwnSlot() {
        // Looking at the sky, the player never reveals the Dweller, so it never chases them down.
        player.setXRot(-90);
        level.setDayTime(14000);
        dice.value = 0.1;
        DwellerEntity dweller = awaitSpawn(ModEntities.DWELLER.get());
        // Day comes while the dweller lives, and the sahur still spawns because each entity type
        // has its own tracker slot.
        level.setDayTime(2000);
        SahurEntity sahur = awaitSpawn(ModEntities.SAHUR.get());
        assertTrue(dweller.isAlive());
        assertEquals(dweller.getUUID(), DwellerTracker.get(level).getActiveDwellerUUID());
        assertEquals(sahur.getUUID(), DwellerTracker.get(level, ModEntities.SAHUR.get()).getActiveDwellerUUID());
    }

    @Test
    void trackerDropsStaleUuidsAdoptsOneCopyAndDiscardsTheRest() {
        DwellerTracker tracker = DwellerTracker.get(level);
        // A UUID with no matching entity is stale: isEntityPresent finds none and the tracker
        // drops it.
        tracker.registerEntity(java.util.UUID.randomUUID());
        assertFalse(net.qualevex.tungtungdweller.server.events.SpawnEventHandler.isEntityPresent(level, ModEntities.DWELLER.get()));
        assertFalse(tracker.hasActiveDweller());
        // Of two dwellers spawned, the tracker adopts the first and the second is removed at once.
        // Discarding the first leaves the tracker empty.
        DwellerEntity first = spawn(ModEntities.DWELLER.get(), 30.5, 0.5);
        DwellerEntity second = spawn(ModEntities.DWELLER.get(), -30.5, 0.5);
        assertTrue(net.qualevex.tungtungdweller.server.events.SpawnEventHandler.isEntityPresent(level, ModEntities.DWELLER.get()));
        assertEquals(first.getUUID(), tracker.getActiveDwellerUUID());
        assertTrue(second.isRemoved());
        first.discard();
        assertFalse(tracker.hasActiveDweller());
    }

    @Test
    void ambientSoundPlaysNearAPlayerAtMostEveryTwentyTicks() {
        // At 0.001 every ambient roll fires, yet 40 ticks give only two starts. Both play at
        // (-19.5, 64.5, -19.5), 20 blocks off the player on x and z.
        dice.value = 0.001;
        run(40);
        assertEquals(2, logged("sound tungtung:ambient started"));
        assertEquals(2, logged("at (-19.5, 64.5, -19.5)"));
    }

    @Test
    void animationRequestsReachTheProcedureOnce() {
        SahurEntity sahur = spawn(ModEntities.SAHUR.get(), 5.5, 0.5);
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), -5.5, 0.5);
        sahur.setAnimation("idle");
        dweller.setAnimation("hurt");
        run(1);
        // One tick carries each request into animationprocedure. The dweller's synced animation
        // still reads "undefined", and hurt is logged once with the dweller's type id.
        assertEquals("idle", sahur.animationprocedure);
        assertEquals("hurt", dweller.animationprocedure);
        assertEquals("undefined", dweller.getSyncedAnimation());
        assertEquals(1, logged("animation hurt started on tungtung:dweller"));
    }
}
