/*
 * Supplies the client-side renderer for the baseball bat item by passing a new BaseballBatModel to
 * the generic geo item renderer, which then does the drawing.
 */
package net.qualevex.tungtungdweller.client.renderer.items;

import net.sydetix.geckolib.EverGeoItemRenderer;
import net.qualevex.tungtungdweller.client.model.items.BaseballBatModel;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;

public class BaseballBatRenderer extends EverGeoItemRenderer<BaseballBatItem> {

    public BaseballBatRenderer() {
        super(new BaseballBatModel());
    }
}
