/*
 * Maps the baseball bat item to its animation, geometry and texture files in the tungtung
 * namespace. Each method ignores its argument and returns a fixed path, so every bat stack uses
 * the same assets.
 */
package net.qualevex.tungtungdweller.client.model.items;

import net.sydetix.geckolib.EverGeoModel;
import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;

public class BaseballBatModel extends EverGeoModel<BaseballBatItem> {

    @Override
    public ResourceLocation getAnimationResource(BaseballBatItem animatable) {

        return EverLocation.parse(
                "tungtung",
                "animations/items/baseball_bat.animation.json"
        );

    }

    @Override
    public ResourceLocation getModelResource(BaseballBatItem object) {

        return EverLocation.parse(
                "tungtung",
                "geo/items/baseball_bat.geo.json"
        );

    }

    @Override
    public ResourceLocation getTextureResource(BaseballBatItem object) {

        return EverLocation.parse(
                "tungtung",
                "textures/items/baseball_bat.png"
        );

    }

}
