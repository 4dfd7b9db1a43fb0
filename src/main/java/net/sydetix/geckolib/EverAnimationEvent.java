/*
 * Thin delegate over GeckoLib's per-render animation state: each getter forwards to it, and
 * getController wraps the state's controller in a new EverAnimationController on every call.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib.animation.AnimationState;

/**
 * Wraps GeckoLib's per-render animation state so predicates never touch GeckoLib types.
 */
public class EverAnimationEvent<T extends EverAnimatable> {

    private final AnimationState<T> internal;

    public EverAnimationEvent(AnimationState<T> state) {
        this.internal = state;
    }

    public T getAnimatable() {
        return this.internal.getAnimatable();
    }

    public boolean isMoving() {
        return this.internal.isMoving();
    }

    public float getLimbSwingAmount() {
        return this.internal.getLimbSwingAmount();
    }

    public EverAnimationController<T> getController() {
        // Wrappers hold no state of their own, so any two of them drive the same controller.
        return new EverAnimationController<>(this.internal.getController());
    }
}
