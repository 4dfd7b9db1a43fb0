/*
 * Starts random blink effects on the client. At the end of each client tick it counts only the
 * ticks that pass every check: a player and level exist, the difficulty is not peaceful, and
 * SpawnEventHandler.isTimeToSpawn(level, false) is false. Every BLINK_CHECK_INTERVAL such ticks it
 * rolls BLINK_CHANCE, and on success plays the glitch sound and calls
 * BlinkOverlayRenderer.activate(20).
 */
package net.qualevex.tungtungdweller.client.events;

import net.sydetix.client.sounds.SoundController;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.client.effects.BlinkOverlayRenderer;
import net.qualevex.tungtungdweller.common.config.ModConfig;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tungtung")
public class BlinkOverlayEventHandler {

    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Filters to one phase so the counter advances once per tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;
        if (player == null || level == null) return;

        if (level.getDifficulty() == Difficulty.PEACEFUL) return;
        if (SpawnEventHandler.isTimeToSpawn(level, false)) return;

        // Returns before this point leave the counter unchanged, so the interval pauses during
        // peaceful or spawn time.
        tickCounter++;
        if (tickCounter < ModConfig.BLINK_CHECK_INTERVAL) return;
        tickCounter = 0;

        // nextDouble lies in [0, 1), so a chance of 0 never triggers and a chance of 1 or more
        // triggers on every check.
        if (level.random.nextDouble() < ModConfig.BLINK_CHANCE) {
            SoundController.play(player, ModSounds.GLITCH_BLINK.get(), SoundSource.HOSTILE, 1.0F, 1.0F, false);
            BlinkOverlayRenderer.activate(20);
        }
    }
}
