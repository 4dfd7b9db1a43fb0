/*
 * Gives the renderer the animation, geometry and texture locations for DwellerEntity in the
 * tungtung namespace. The animation and geometry paths are the same for every instance. The
 * texture path is built per entity from getTexture().
 */
package net.qualevex.tungtungdweller.client.model;

import net.sydetix.geckolib.EverGeoModel;
import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerModel extends EverGeoModel<DwellerEntity> {

    @Override
    public ResourceLocation getAnimationResource(DwellerEntity entity) {
        return EverLocation.parse(
                "tungtung",
                "animations/entities/dweller.animation.json"
        );
    }

    @Override
    public ResourceLocation getModelResource(DwellerEntity entity) {
        return EverLocation.parse(
                "tungtung",
                "geo/entities/dweller.geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureResource(DwellerEntity entity) {
        // getTexture() must return the bare file name. A value of "abc" resolves to
        // tungtung:textures/entities/abc.png.
        return EverLocation.parse(
                "tungtung",
                "textures/entities/" + entity.getTexture() + ".png"
        );
    }

}
