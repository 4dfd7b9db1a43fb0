/*
 * Bridges GUI overlay registration to a Forge-bus event. At overlay registration, one overlay is
 * placed above all others. Each time that overlay renders, it posts a Post event carrying the
 * fixed overlay id and that frame's GuiGraphics. Listeners on the Forge bus draw with those
 * graphics, and the registration itself runs on the mod bus, client side only.
 */
package net.sydetix.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Posted on the Forge bus each time the helper layer's own overlay, drawn over the whole HUD,
 * renders, so mods draw full-screen effects without registering overlays of their own.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EverRenderGuiOverlayEvent extends Event {

    /**
     * Every posted event carries this id, so listeners can match getOverlayId against it.
     */
    private static final String MAIN_OVERLAY = "sydetix:main_overlay";

    private final String overlayId;
    private final GuiGraphics graphics;

    protected EverRenderGuiOverlayEvent(String overlayId, GuiGraphics graphics) {
        this.overlayId = overlayId;
        this.graphics = graphics;
    }

    public String getOverlayId() {
        return this.overlayId;
    }

    public GuiGraphics getGraphics() {
        return this.graphics;
    }

    @SubscribeEvent
    public static void registerOverlay(RegisterGuiOverlaysEvent event) {
        // The lambda ignores the partial tick and screen size and passes only the graphics on.
        event.registerAboveAll("main_overlay", (gui, graphics, partialTick, width, height) ->
                MinecraftForge.EVENT_BUS.post(new Post(MAIN_OVERLAY, graphics)));
    }

    public static class Post extends EverRenderGuiOverlayEvent {

        public Post(String overlayId, GuiGraphics graphics) {
            super(overlayId, graphics);
        }
    }
}
