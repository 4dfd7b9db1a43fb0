/*
 * Paces spawn attempts in the overworld outside Peaceful, using one tick counter shared by both
 * mobs. During the day window it tries a Sahur, otherwise a Dweller, each with its own configured
 * interval and chance. trySpawnEntity checks the time window, then isEntityPresent, which uses the
 * per-type DwellerTracker to keep one tracked live entity and discards extras. If the chance roll
 * passes and a target is found, it places the mob facing that player and registers its UUID with
 * the tracker.
 */
package net.qualevex.tungtungdweller.server.events;

import java.util.UUID;
import java.util.function.Supplier;

import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.MainMod;
import net.qualevex.tungtungdweller.common.config.ModConfig;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

@Mod.EventBusSubscriber
public class SpawnEventHandler {
    // Contador de ticks compartido por ambos tipos de entidad
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Solo procesa en el final de un tick en el servidor
        if (event.phase != TickEvent.Phase.END || event.level.isClientSide) return;
        if (!(event.level instanceof ServerLevel world)) return;
        if (!world.dimension().equals(Level.OVERWORLD)) return;

        if (world.getDifficulty() == Difficulty.PEACEFUL) return;

        tickCounter++;
        // Only ticks 1000 to 10999 count as day. Dusk and dawn use the Dweller interval, but
        // trySpawnEntity's night window then rejects them.
        boolean isDayTime = isTimeToSpawn(world, true);

        int checkInterval = isDayTime ? ModConfig.SAHUR_SPAWN_CHECK_INTERVAL : ModConfig.DWELLER_SPAWN_CHECK_INTERVAL;
        // Because the counter is shared, switching to a shorter interval can fire at once; for
        // example, a count of 150 meets an interval of 100 on the next tick.
        if (tickCounter < checkInterval) return;
        // The counter resets even when the attempt that follows fails.
        tickCounter = 0;

        if (isDayTime) {
            trySpawnEntity(world, true, ModConfig.SAHUR_SPAWN_CHANCE, ModEntities.SAHUR);
            return;
        }

        trySpawnEntity(world, false, ModConfig.DWELLER_SPAWN_CHANCE, ModEntities.DWELLER);
    }

    public static boolean isTimeToSpawn(Level world, boolean isDay) {
        // The day time keeps growing across days, so the modulo gives the tick within the current
        // day; for example, 50000 becomes 2000, which is day.
        long time = world.getDayTime() % 24000;
        return isDay ? (time >= 1000 && time < 11000) : (time >= 13000 && time < 23000);
    }

    public static <T extends Mob> boolean isEntityPresent(ServerLevel world, EntityType<T> type) {
        // The registry path is used only in log messages.
        String name = type.builtInRegistryHolder().key().location().getPath();
        DwellerTracker tracker = DwellerTracker.get(world, type);

        // A tracked UUID whose entity is missing or dead is cleared, and the scan below may then
        // adopt another entity.
        if (tracker.hasActiveDweller()) {
            UUID uuid = tracker.getActiveDwellerUUID();
            if (uuid != null) {
                Entity existing = world.getEntity(uuid);
                if (existing != null && existing.isAlive()) {
                    return true;
                } else {
                    tracker.clearEntity(uuid);
                }
            } else {
                tracker.clearEntity();
            }
        }

        // === Escaneo de seguridad ===
        for (T entity : world.getEntities(type, e -> true)) {
            if (!world.hasChunkAt(entity.blockPosition())) {
                entity.discard();
                continue;
            }

            if (!tracker.hasActiveDweller()) {
                tracker.registerEntity(entity.getUUID());
                MainMod.LOGGER.debug("[TungTungDweller] {} found untracked. Auto-registered.", name);
            } else if (!entity.getUUID().equals(tracker.getActiveDwellerUUID())) {
                MainMod.LOGGER.debug("[TungTungDweller] Extra {} found ({}). Removing duplicate.", name, entity.getUUID());
                entity.discard();
            }
        }

        // Returns true for a live tracked entity or one just auto-registered by the scan.
        return tracker.hasActiveDweller();
    }

    public static void trySpawnEntity(ServerLevel world, boolean isDay, double spawnChance, Supplier<? extends EntityType<? extends Mob>> entityType) {
        EntityType<? extends Mob> type = entityType.get();

        if (!isTimeToSpawn(world, isDay)) return;
        if (isEntityPresent(world, type)) return;
        // The chance works as a probability; for example, 0.25 lets about a quarter of the rolls
        // through.
        if (world.random.nextDouble() >= spawnChance) return;
        Player target = EverPlayerTargeting.findValidTarget(world);
        if (target == null) return;

        Vec3 pos = PositionHelper.getPosAway(target, 10);
        Mob mob = type.create(world);
        if (mob == null) return;

        double dx = target.getX() - pos.x;
        double dz = target.getZ() - pos.z;
        // atan2 measures the angle from +X, and yaw 0 faces +Z, hence the -90. For a target at dx
        // 0, dz 10, atan2 gives 90 degrees, so yaw is 0.
        float yaw = (float)(Math.atan2(dz, dx) * (180 / Math.PI)) - 90f;

        double dy = target.getEyeY() - (pos.y + mob.getEyeHeight());
        double distanceXZ = Math.sqrt(dx * dx + dz * dz);
        // When the target's eyes are higher than the mob's eyes, dy is positive and the pitch is
        // negative, which turns the mob to look up.
        float pitch = (float) -(Math.atan2(dy, distanceXZ) * (180 / Math.PI));

        mob.moveTo(pos.x, pos.y, pos.z, yaw, pitch);
        mob.setYHeadRot(yaw);
        mob.setYBodyRot(yaw);

        mob.setTarget(target);

        // The UUID is registered after the mob is added so the next isEntityPresent call finds it
        // and blocks a second spawn.
        world.addFreshEntity(mob);
        DwellerTracker tracker = DwellerTracker.get(world, type);
        tracker.registerEntity(mob.getUUID());
        MainMod.LOGGER.debug("[TungTungDweller] nuevo dweller spawneado");
    }

}
