/*
 * Callback type for EverAnimatableManager.addController that decides on each call whether the
 * controller continues.
 */
package net.sydetix.geckolib;

@FunctionalInterface
public interface EverAnimationPredicate<T extends EverAnimatable> {
    EverPlayState test(EverAnimationEvent<T> event);
}
