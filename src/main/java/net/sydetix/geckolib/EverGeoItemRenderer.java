/*
 * GeckoLib item renderer for items that are also EverAnimatable, built from an EverGeoModel.
 */
package net.sydetix.geckolib;

import net.minecraft.world.item.Item;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class EverGeoItemRenderer<T extends Item & EverAnimatable> extends GeoItemRenderer<T> {

    public EverGeoItemRenderer(EverGeoModel<T> model) {
        super(model);
    }
}
