package net.sydetix.geckolib;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Holds one GeckoLib instance cache created at construction; keep one factory per entity so the
 * cache stays stable.
 */
public class EverAnimationFactory {

    private final AnimatableInstanceCache internalFactory;


    public EverAnimationFactory(GeoEntity animatable) {
        this.internalFactory = GeckoLibUtil.createInstanceCache(animatable);
    }

    public AnimatableInstanceCache getInternal() {
        return this.internalFactory;
    }
    
}
