package net.sydetix.geckolib;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib entity renderer whose render type and alpha are chosen through two plain overrides.
 */
public class EverGeoRenderer<T extends Entity & EverAnimatable> extends GeoEntityRenderer<T> {

    public EverGeoRenderer(EntityRendererProvider.Context context, EverGeoModel<T> model) {
        super(context, model);
    }

    @Override
    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return this.getEverRenderType(animatable, texture);
    }

    @Override
    public int getRenderColor(T animatable, float partialTick, int packedLight) {
        int alpha = Math.round(this.getEverAlpha(animatable) * 255.0F);
        // Alpha replaces the top byte and the parent's RGB is kept. For example, alpha 0.5 rounds
        // to 128, so white becomes 0x80FFFFFF.
        return alpha << 24 | super.getRenderColor(animatable, partialTick, packedLight) & 0xFFFFFF;
    }

    /**
     * Defaults to GeckoLib's own render type.
     */
    protected RenderType getEverRenderType(T animatable, ResourceLocation texture) {
        // Overrides get no buffer source or partial tick; this default passes null and 0 in their
        // place.
        return super.getRenderType(animatable, texture, null, 0.0F);
    }

    /**
     * From 0 (invisible) to 1 (opaque); only a translucent render type shows values in between.
     */
    protected float getEverAlpha(T animatable) {
        return 1.0F;
    }
}
