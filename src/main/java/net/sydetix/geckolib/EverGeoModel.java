package net.sydetix.geckolib;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model base, so models name their model, texture and animation files only.
 */
public abstract class EverGeoModel<T extends EverAnimatable> extends GeoModel<T> {
}
