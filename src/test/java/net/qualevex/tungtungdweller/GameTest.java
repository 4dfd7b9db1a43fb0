package net.qualevex.tungtungdweller;

import java.util.HashMap;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Boots the game with the mod on the stand-in host: a flat overworld at day time 0 with one survival player. */
abstract class GameTest {
    /** The level's dice: every roll gives value, so 0.5 lets no chance fire and 0.001 lets all fire. */
    static class Dice implements RandomSource {
        double value = 0.5;
        /**
         * Floors value times bound, so 0.1 with bound 20 gives 2; the result stays below bound
         * only while value is below 1.
         */
        public int nextInt(int bound) { return (int) (value * bound); }
        public float nextFloat() { return (float) value; }
        public double nextDouble() { return value; }
    }

    final Dice dice = new Dice();
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    Minecraft client;

    @BeforeEach
    void boot() {
        server = Main.boot(new HashMap<>(), dice);
        level = server.overworld();
        client = Minecraft.getInstance();
        player = join(0.5, 0.5);
        Main.run(server, 30); // lets overlays and work left by an earlier test run out
        // Cleared after the warm-up, so counts see only this test's events.
        Main.LOG.clear();
    }

    ServerPlayer join(double x, double z) {
        ServerPlayer joined = new ServerPlayer(level);
        // Every joined player and spawned entity starts at ground height.
        joined.setPos(x, Level.GROUND, z);
        level.addNewPlayer(joined);
        return joined;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level);
        entity.moveTo(x, Level.GROUND, z, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    void run(int ticks) {
        Main.run(server, ticks);
    }

    /** Runs tick by tick, at most max ticks, until the condition holds. */
    void runUntil(java.util.function.BooleanSupplier condition, int max) {
        // Checked before each tick, so a condition already true runs no ticks.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) run(1);
        // Checked again after the loop, so a condition first met on tick max still passes.
        org.junit.jupiter.api.Assertions.assertTrue(condition.getAsBoolean(), "not within " + max + " ticks");
    }

    static long logged(String text) {
        // Counts lines containing the text, so a shorter text also matches longer messages.
        return Main.LOG.stream().filter(line -> line.contains(text)).count();
    }

    static void lookAt(Player viewer, Entity target) {
        double dx = target.getX() - viewer.getX(), dz = target.getZ() - viewer.getZ();
        double dy = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2 - viewer.getEyeY();
        // atan2 measures from +x, while yaw 0 faces +z, hence the minus 90.
        viewer.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        // Pitch is negative when looking up, so the angle to the target's mid-height is negated.
        viewer.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
    }
}
