/*
 * Wraps GeckoLib's controller registrar so that controllers can be added with
 * EverAnimationPredicate callbacks and EverPlayState results.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;

public class EverAnimatableManager {

    private final AnimatableManager.ControllerRegistrar internalRegistrar;
    private final EverAnimatable owner; 

    public EverAnimatableManager(AnimatableManager.ControllerRegistrar registrar, EverAnimatable owner) {
        this.internalRegistrar = registrar;

        this.owner = owner;
    }

    public <T extends EverAnimatable> void addController(String name, int transitionTicks, EverAnimationPredicate<T> predicate) {          
        // Each time GeckoLib calls the controller, its state is wrapped in a new
        // EverAnimationEvent. CONTINUE maps to PlayState.CONTINUE, and any other result, including
        // null, maps to STOP.
        this.internalRegistrar.add(new AnimationController(this.owner, name, transitionTicks, state -> predicate.test(new EverAnimationEvent<T>(state)) == EverPlayState.CONTINUE ? PlayState.CONTINUE : PlayState.STOP));
    }

}
