/*
 * Draws a short animated blink effect over the screen, started by BlinkOverlayEventHandler through
 * activate. The two static counters hold the only state: activate loads a countdown and clears the
 * elapsed count. Each render pass of the main overlay that finds the countdown above zero picks
 * one of the six frames, draws it with blending, then moves both counters one step. The effect
 * ends once the countdown reaches zero, and calling activate again restarts it from the first
 * frame.
 */
package net.qualevex.tungtungdweller.client.effects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.sydetix.client.event.EverRenderGuiOverlayEvent;
import net.sydetix.client.gui.EverGui;
import net.sydetix.resources.EverLocation;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tungtung")
public class BlinkOverlayRenderer {

    private static final ResourceLocation[] FRAMES = {
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_0.png"),
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_1.png"),
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_2.png"),
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_3.png"),
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_4.png"),
            EverLocation.parse("tungtung", "textures/gui/blink_overlay_5.png")
    };

    /**
     * Counts down once per main-overlay render, not once per game tick, so the effect's length
     * depends on frame rate.
     */
    private static int remainingTicks = 0;
    private static int tickCounter = 0;

    /**
     * Overwrites any blink already running instead of adding to it.
     */
    public static void activate(int ticks) {
        remainingTicks = ticks;
        tickCounter = 0;
    }

    @SubscribeEvent
    public static void onRenderOverlay(EverRenderGuiOverlayEvent.Post event) {
        // Without this filter the counters would also advance on every other overlay's Post event.
        if (!event.getOverlayId().equals("sydetix:main_overlay")) return;

        if (remainingTicks > 0) {
            Minecraft mc = Minecraft.getInstance();
            int width = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();

            // Tamaño real de tus frames
            int textureWidth = 1536;
            int textureHeight = 1024;

            // Recorre los frames en bucle, cada vez más rápido según se agota el efecto
            int totalFrames = FRAMES.length * 2;
            // The guard above keeps the divisor above zero. With activate(20): elapsed 5 and
            // remaining 15 give 5/15*12 = 4, so frame 4. Elapsed 10 and remaining 10 give 12 % 6 =
            // 0, so frame 0. As the ratio grows, the index wraps more often.
            int frameIndex = (int)((tickCounter / (double) remainingTicks) * totalFrames);

            frameIndex = frameIndex % FRAMES.length;
            frameIndex = Math.min(frameIndex, FRAMES.length - 1);

            ResourceLocation frame = FRAMES[frameIndex];


            try {
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                EverGui.blit(
                        event.getGraphics(),
                        frame,
                        textureWidth,
                        textureHeight,
                        width,
                        height
                );

                RenderSystem.disableBlend();
            } catch (Exception e) {
                System.err.println("[BlinkOverlayRenderer] Error al renderizar blink overlay: " + e.getMessage());
                e.printStackTrace();
            }

            // These run after the try block, so a failed draw still uses up one step of the
            // countdown.
            tickCounter++;
            remainingTicks--;
        }
    }
}
