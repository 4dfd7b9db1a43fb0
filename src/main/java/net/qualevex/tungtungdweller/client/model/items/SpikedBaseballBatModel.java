/*
 * Maps the spiked baseball bat item to its animation, geometry and texture files in the tungtung
 * namespace. The paths follow the plain bat's layout with a "spiked_" prefix. Each method ignores
 * its argument, so every stack shares one set of assets.
 */
package net.qualevex.tungtungdweller.client.model.items;

import net.sydetix.geckolib.EverGeoModel;
import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;

public class SpikedBaseballBatModel extends EverGeoModel<SpikedBaseballBatItem> {

    @Override
    public ResourceLocation getAnimationResource(SpikedBaseballBatItem animatable) {

        // Renaming any of these asset files requires changing the matching string here, since the
        // paths are hard-coded.
        return EverLocation.parse(
                "tungtung",
                "animations/items/spiked_baseball_bat.animation.json"
        );

    }

    @Override
    public ResourceLocation getModelResource(SpikedBaseballBatItem object) {

        return EverLocation.parse(
                "tungtung",
                "geo/items/spiked_baseball_bat.geo.json"
        );

    }

    @Override
    public ResourceLocation getTextureResource(SpikedBaseballBatItem object) {

        return EverLocation.parse(
                "tungtung",
                "textures/items/spiked_baseball_bat.png"
        );

    }

}
