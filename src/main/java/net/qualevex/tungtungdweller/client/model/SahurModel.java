/*
 * Gives the renderer the animation, geometry and texture locations for SahurEntity in the tungtung
 * namespace. The animation and geometry paths are fixed. The texture is chosen per entity through
 * getTexture().
 */
package net.qualevex.tungtungdweller.client.model;

import net.sydetix.geckolib.EverGeoModel;
import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

public class SahurModel extends EverGeoModel<SahurEntity> {

    @Override
    public ResourceLocation getAnimationResource(SahurEntity entity) {
        return EverLocation.parse(
                "tungtung",
                "animations/entities/sahur.animation.json"
        );
    }

    @Override
    public ResourceLocation getModelResource(SahurEntity entity) {
        return EverLocation.parse(
                "tungtung",
                "geo/entities/sahur.geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureResource(SahurEntity entity) {
        // getTexture() supplies only the name between the folder and the extension. For example,
        // "abc" becomes tungtung:textures/entities/abc.png.
        return EverLocation.parse(
                "tungtung",
                "textures/entities/" + entity.getTexture() + ".png"
        );
    }

}
