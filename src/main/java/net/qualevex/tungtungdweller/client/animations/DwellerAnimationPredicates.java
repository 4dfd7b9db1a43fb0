/*
 * Supplies the callbacks for two animation controllers that share the entity's animationprocedure
 * string. movementPredicate acts only while that string is "empty": it loops swim in water or
 * bubbles, idle when standing still, and run otherwise, each at speed 1.0. procedurePredicate
 * plays the named procedure and resets the field to "empty" when it is cancelled or has finished,
 * which hands control back to movementPredicate.
 */
package net.qualevex.tungtungdweller.client.animations;

import net.sydetix.geckolib.EverAnimationEvent;
import net.sydetix.geckolib.EverPlayState;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerAnimationPredicates {
    
    public static EverPlayState movementPredicate(EverAnimationEvent<DwellerEntity> event) {

        final DwellerEntity entity = event.getAnimatable();

        // Any other value means a procedure animation owns the entity, so this controller returns
        // STOP.
        if (entity.animationprocedure.equals("empty")) {
			if (entity.isInWaterOrBubble()) {
                
                event.getController().setAnimationSpeed(1.0);


                if(!event.getController().getCurrentAnimation().equals("swim"))
                    event.getController().setAnimation("swim", true);
                
                return EverPlayState.CONTINUE;
            }
            else if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
                event.getController().setAnimationSpeed(1.0);

				if (!event.getController().getCurrentAnimation().equals("idle")) 
                    event.getController().setAnimation("idle", true);

				return EverPlayState.CONTINUE;
			} else {
                event.getController().setAnimationSpeed(1.0);

                if(!event.getController().getCurrentAnimation().equals("run")) 
                    event.getController().setAnimation("run", true);

                return EverPlayState.CONTINUE;

			}
		}

        return EverPlayState.STOP;
    }

    public static EverPlayState procedurePredicate(EverAnimationEvent<DwellerEntity> event) {
        final DwellerEntity entity = event.getAnimatable();
        String current = event.getController().getCurrentAnimation();
        String recv = entity.animationprocedure;
        boolean stopped = event.getController().isStopped();
        // "stop_procedure" cancels a procedure, and clearing the field lets movementPredicate take
        // over on its next call.
        if(recv.equals("stop_procedure")) {
            entity.animationprocedure = "empty";
            event.getController().markNeedsReload();
            return EverPlayState.STOP;
        }
        
        // A procedure whose animation is current and whose controller has stopped has finished, so
        // it is cleared the same way.
        if(current.equals(recv) && stopped) {
            entity.animationprocedure = "empty";
            event.getController().markNeedsReload();
            return EverPlayState.STOP;
        }

        if(!recv.equals("empty")) {

            if(!current.equals(recv)) {
                // Reload is requested only when something was already playing; an empty current
                // name means there is nothing to replace.
                if(!current.equals("")) {
                    event.getController().markNeedsReload();
                }
                
                event.getController().setAnimationSpeed(1.0);

                event.getController().setAnimation(recv, false);
                
                
            }
    
            // Returns CONTINUE on every call while a procedure is pending or running, including
            // calls where it is already current.
            return EverPlayState.CONTINUE;
        }

        return EverPlayState.STOP;
    }
}
