/*
 * Supplies the client-side renderer for the spiked baseball bat item by passing a new
 * SpikedBaseballBatModel to the generic geo item renderer, which then does the drawing.
 */
package net.qualevex.tungtungdweller.client.renderer.items;

import net.sydetix.geckolib.EverGeoItemRenderer;
import net.qualevex.tungtungdweller.client.model.items.SpikedBaseballBatModel;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;

public class SpikedBaseballBatRenderer extends EverGeoItemRenderer<SpikedBaseballBatItem> {

    public SpikedBaseballBatRenderer() {
        super(new SpikedBaseballBatModel());
    }
}
