/*
 * Counts server ticks and, every 20th tick, rolls a 1% chance to play the ambient sound somewhere
 * around a random overworld player. The static counter only grows and is kept across calls. A roll
 * is made only when a server instance is available.
 */
package net.qualevex.tungtungdweller.server.events;

import net.sydetix.core.EverBlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

@Mod.EventBusSubscriber(modid = "tungtung")
public class RandomSoundEventHandler {
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so the counter advances once per tick rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        if (tickCounter % 20 == 0) { // 1 segundo
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // One roll per second at 1% gives about one sound per 100 seconds on average.
            if (server != null && server.overworld().random.nextFloat() < 0.01f) {
                playRandomSound(server);
            }
        }
    }

    private static void playRandomSound(MinecraftServer server) {
        ServerLevel level = server.overworld();
        ServerPlayer player = level.getRandomPlayer();

        if (player == null) {
            return;
        }

        // Each horizontal offset falls in [-20, 20) blocks; for example, nextDouble 0.75 gives
        // +10.
        double offsetX = (level.random.nextDouble() - 0.5) * 40;
        double offsetZ = (level.random.nextDouble() - 0.5) * 40;
        var pos = EverBlockPos.offset(player.blockPosition(), offsetX, 0.0, offsetZ);

        // A null player sends the sound to everyone nearby, including the chosen player. The pitch
        // varies between 0.9 and 1.1.
        level.playSound(null, pos, ModSounds.AMBIENT.get(), SoundSource.HOSTILE, 1.0f, 0.9f + level.random.nextFloat() * 0.2f);
    }
}
