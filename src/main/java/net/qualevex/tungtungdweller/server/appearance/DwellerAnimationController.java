/*
 * Gives named entry points for the Dweller's animations: each method passes one fixed name, case
 * as written (for example "ISawYou"), to DwellerEntity.setAnimation and does nothing else.
 */
package net.qualevex.tungtungdweller.server.appearance;

import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerAnimationController {
    public static void playAttack(DwellerEntity dweller) {
        dweller.setAnimation("attack1");
    }

    public static void playSeeYou(DwellerEntity dweller) {
        dweller.setAnimation("ISawYou");
    }

    public static void playHurt(DwellerEntity dweller) {
        dweller.setAnimation("hurt");
    }

    public static void playDeath(DwellerEntity dweller) {
        dweller.setAnimation("death");
    }
}
