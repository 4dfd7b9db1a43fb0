package net.qualevex.tungtungdweller.client.effects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.sydetix.client.event.EverRenderGuiOverlayEvent;
import net.sydetix.client.gui.EverGui;
import net.sydetix.resources.EverLocation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Red edge overlay shown for a short time after triggerDamageEffect(); its opacity rises as health
 * drops.
 */
@Mod.EventBusSubscriber(modid = "tungtung", value = Dist.CLIENT)
public class DamageOverlayRenderer {

    private static final ResourceLocation RED_OVERLAY =
            EverLocation.parse("tungtung", "textures/gui/red_ring_overlay.png");

    /**
     * Counts down once per main-overlay render while above 0.
     */
    private static int damageTimer = 0; // Ticks que dura el efecto de daño

    public static void triggerDamageEffect() {
        // Re-triggering resets the timer to the full value instead of adding to it.
        damageTimer = 20; // 20 ticks = 1 segundo
    }

    @SubscribeEvent
    public static void onRenderOverlay(EverRenderGuiOverlayEvent.Post event) {
        // Solo dibujamos en el overlay principal
        if (!event.getOverlayId().equals("sydetix:main_overlay")) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // No player means no world is loaded, so there is no health to read.
        if (player == null) return;

        float health = player.getHealth();
        float maxHealth = player.getMaxHealth();
        // Full health gives 1.0 and baseAlpha 0.4; half health gives 0.5 and 0.7; near death gives
        // about 1.0.
        float healthRatio = health / maxHealth;

        // Opacidad base según la salud
        float baseAlpha = 0.4f + (1.0f - healthRatio) * 0.6f; // baseAlpha va de 0.4 a 1.0

        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();

        int textureWidth = 1536;
        int textureHeight = 1024;

        // Si recibe daño, aumenta temporalmente la opacidad
        if (damageTimer > 0) {
            // The damage boost is added on top of the health-based opacity and capped at 1.0. Full
            // health gives 0.4+0.4=0.8.
            baseAlpha = Math.min(1.0f, baseAlpha + 0.4f); // Aumenta la opacidad (hasta 100%)
            damageTimer--;

            // Apaga el overlay al llegar casi a 0
            if (baseAlpha <= 0.05f) {
                return; // No dibujes nada si está casi invisible
            }

            try {
                // Depth test is turned off so the overlay is not hidden behind GUI already drawn.
                // It is turned back on afterward.
                RenderSystem.disableDepthTest();
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShaderColor(1.0f, 0.0f, 0.0f, baseAlpha); // Rojo + opacidad

                EverGui.blit(
                        event.getGraphics(),
                        RED_OVERLAY,
                        textureWidth,
                        textureHeight,
                        width,
                        height
                );

                // Resets the tint and alpha so later GUI rendering is not drawn red.
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                RenderSystem.disableBlend();
                RenderSystem.enableDepthTest();

            } catch (Exception e) {
                System.err.println("[DamageOverlayRenderer] Error al renderizar damage overlay: " + e.getMessage());
                e.printStackTrace();
            }
        }

        // Si no está recibiendo daño, no dibuja nada (ni siquiera base)
    }
}
