package net.qualevex.tungtungdweller.client.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.client.renderer.DwellerRenderer;
import net.qualevex.tungtungdweller.client.renderer.SahurRenderer;
import net.qualevex.tungtungdweller.common.registry.ModEntities;

/**
 * Client-only and on the mod bus, where the renderer registration event is fired; without it
 * neither mob would be drawn.
 */
@Mod.EventBusSubscriber(modid = "tungtung", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityRendererEventHandler {

    /**
     * Entity types are read with get() only when this event fires, after they are registered. Each
     * renderer constructor serves as the factory the game calls with its context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.DWELLER.get(), DwellerRenderer::new);
        event.registerEntityRenderer(ModEntities.SAHUR.get(), SahurRenderer::new);
    }
}
