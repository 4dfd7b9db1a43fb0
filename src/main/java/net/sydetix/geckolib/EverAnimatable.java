/*
 * Lets an entity use GeckoLib through Ever types. Implementers supply an EverAnimationFactory and
 * register controllers through EverAnimatableManager, and the default methods route GeckoLib's
 * registerControllers and getAnimatableInstanceCache to them.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface EverAnimatable extends GeoEntity {
    
    EverAnimationFactory getEverFactory();

    void registerEverControllers(EverAnimatableManager data);

    default void registerControllers(AnimatableManager.ControllerRegistrar data) {
        this.registerEverControllers(new EverAnimatableManager(data, this));
    }

    default AnimatableInstanceCache getAnimatableInstanceCache() {
        return getEverFactory().getInternal();
    }
    
}
