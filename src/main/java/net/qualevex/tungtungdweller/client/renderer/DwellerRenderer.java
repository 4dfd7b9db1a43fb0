/*
 * Renders DwellerEntity through a new DwellerModel. It sets a 0.8 shadow radius, returns zero for
 * the maximum death rotation, and draws with a translucent render type built from the model's
 * per-entity texture.
 */
package net.qualevex.tungtungdweller.client.renderer;

import net.sydetix.geckolib.EverGeoRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.client.model.DwellerModel;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerRenderer extends EverGeoRenderer<DwellerEntity> {

    public DwellerRenderer(EntityRendererProvider.Context context) {
        super(context, new DwellerModel());
        this.shadowRadius = 0.8f;
    }

    @Override
    protected float getDeathMaxRotation(DwellerEntity animatable) {
        return 0.0f;
    }

    @Override
    protected RenderType getEverRenderType(DwellerEntity animatable, ResourceLocation texture) {
        // The texture argument is ignored, and the location is fetched again from the model, which
        // reflects the entity's getTexture() value.
        return RenderType.entityTranslucent(this.getTextureLocation(animatable));
    }

}
