/*
 * Creates one GeckoLib instance cache in its constructor and returns it from getInternal.
 * EverAnimatable's default cache getter returns this cache, so an entity should keep a single
 * factory.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EverAnimationFactory {

    private final AnimatableInstanceCache internalCache;


    public EverAnimationFactory(GeoEntity animatable) {
        this.internalCache = GeckoLibUtil.createInstanceCache(animatable);
    }

    public AnimatableInstanceCache getInternal() {
        return this.internalCache;
    }
    
}
