/*
 * Applies the same two-controller scheme as the dweller predicates, without the water or movement
 * checks. movementPredicate keeps idle looping whenever animationprocedure is "empty".
 * procedurePredicate plays the named procedure and clears the field back to "empty" on
 * "stop_procedure" or once the animation is current and stopped.
 */
package net.qualevex.tungtungdweller.client.animations;

import net.sydetix.geckolib.EverAnimationEvent;
import net.sydetix.geckolib.EverPlayState;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

public class SahurAnimationPredicates {
    
    public static EverPlayState movementPredicate(EverAnimationEvent<SahurEntity> event) {

        final SahurEntity entity = event.getAnimatable();

        if (entity.animationprocedure.equals("empty")) {


            if (!event.getController().getCurrentAnimation().equals("idle")) 
                event.getController().setAnimation("idle", true);

            return EverPlayState.CONTINUE;
		}

        return EverPlayState.STOP;
    }

    public static EverPlayState procedurePredicate(EverAnimationEvent<SahurEntity> event) {
        final SahurEntity entity = event.getAnimatable();
        String current = event.getController().getCurrentAnimation();
        String recv = entity.animationprocedure;
        boolean stopped = event.getController().isStopped();

        if(recv.equals("stop_procedure")) {
            entity.animationprocedure = "empty";
            event.getController().markNeedsReload();
            return EverPlayState.STOP;
        }
        
        if(current.equals(recv) && stopped) {
            entity.animationprocedure = "empty";
            event.getController().markNeedsReload();
            return EverPlayState.STOP;
        }

        if(!recv.equals("empty")) {

            // Unlike the dweller version, no setAnimationSpeed call is made before switching, here
            // or in movementPredicate.
            if(!current.equals(recv)) {
                if(!current.equals("")) {
                    event.getController().markNeedsReload();
                }
                
                event.getController().setAnimation(recv, false);
                
                
            }
    
            return EverPlayState.CONTINUE;
        }

        return EverPlayState.STOP;
    }
}
