package net.sydetix.geckolib;

import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Wraps a GeckoLib controller; animations are named by string and an empty name means none.
 */
public class EverAnimationController<T extends EverAnimatable> {

    private final AnimationController<T> internal;

    public EverAnimationController(AnimationController<T> controller) {
        this.internal = controller;
    }

    public String getCurrentAnimation() {
        // Returns an empty string rather than null when nothing plays, so callers can compare
        // names directly.
        return this.internal.getCurrentAnimation() == null ? "" : this.internal.getCurrentAnimation().name();
    }

    /**
     * A loop false plays once, so isStopped later tells that it finished.
     */
    public void setAnimation(String name, boolean loop) {
        // Looping repeats the named animation. Otherwise it plays once and leaves the controller
        // stopped.
        this.internal.setAnimation(loop ? RawAnimation.begin().thenLoop(name) : RawAnimation.begin().then(name, Animation.LoopType.PLAY_ONCE));
    }

    public void setAnimationSpeed(double speed) {
        this.internal.setAnimationSpeed(speed);
    }

    /**
     * True once a play-once animation has ended, and also before any animation is set.
     */
    public boolean isStopped() {
        return this.internal.getAnimationState() == AnimationController.State.STOPPED;
    }

    /**
     * The next animation set restarts even if it is the same as the last one.
     */
    public void markNeedsReload() {
        this.internal.forceAnimationReset();
    }
}
