/*
 * Moves a pending animation request from each Sahur or Dweller entity into its animationprocedure
 * field on every living tick. It then resets the synced value to "undefined", so each request is
 * consumed once. The two entity checks are independent.
 */
package net.qualevex.tungtungdweller.server.events;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Lógica del custom model SAHUR
        if (event.getEntity() instanceof SahurEntity sahur) {
            String animation = sahur.getSyncedAnimation();
            // "undefined" marks that nothing is pending; any other string is a new request.
            if (!animation.equals("undefined")) {
                // Clearing the synced value stops the same animation from being reapplied on the
                // next tick.
                sahur.setAnimation("undefined");
                sahur.animationprocedure = animation;
            }
        }

        // Lógica del custom model DWELLER
        if (event.getEntity() instanceof DwellerEntity dweller) {
            String animation = dweller.getSyncedAnimation();
            if (!animation.equals("undefined")) {
                dweller.setAnimation("undefined");
                dweller.animationprocedure = animation;
            }
        }
    }
}
