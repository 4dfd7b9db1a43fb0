package net.sydetix.geckolib;

/**
 * Result of an EverAnimationPredicate, translated to GeckoLib's PlayState by
 * EverAnimatableManager.
 */
public enum EverPlayState {
    /**
     * Continue running the current animation
     */
    CONTINUE,

    /**
     * Stop the active animation
     */
    STOP;
}
