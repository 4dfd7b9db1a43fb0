/*
 * Renders SahurEntity through a new SahurModel with a 0.6 shadow radius. It draws with a
 * translucent render type, and the entity's getTransparency() value drives its alpha.
 */
package net.qualevex.tungtungdweller.client.renderer;

import net.sydetix.geckolib.EverGeoRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.client.model.SahurModel;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

public class SahurRenderer extends EverGeoRenderer<SahurEntity> {

    public SahurRenderer(EntityRendererProvider.Context context) {

        super(context, new SahurModel());
        this.shadowRadius = 0.6f;

    }

    @Override
    protected RenderType getEverRenderType(SahurEntity animatable, ResourceLocation texture) {
        // A translucent type is needed so that alpha values below 1 from getEverAlpha blend with
        // the scene.
        return RenderType.entityTranslucent(this.getTextureLocation(animatable));
    }

    @Override
    protected float getEverAlpha(SahurEntity animatable) {
        // The result is read on every render, so the entity changes its visibility by updating
        // this value.
        return animatable.getTransparency();
    }

}
