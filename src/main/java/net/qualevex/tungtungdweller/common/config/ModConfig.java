package net.qualevex.tungtungdweller.common.config;

/**
 * Compile-time spawn and blink tuning. At 60 ticks and 0.012 chance, a blink fires about once
 * every 83 checks, roughly every 250 seconds.
 */
public class ModConfig {

        // Intervalo en ticks para intentar spawnear sahur (600 ticks = 30 segundos)
        public static final int SAHUR_SPAWN_CHECK_INTERVAL = 600;

        // Probabilidad (0.0-1.0) de que aparezca un sahur en cada intento (20% = 0.2)
        public static final double SAHUR_SPAWN_CHANCE = 0.2;

        // Intervalo en ticks para intentar spawnear dweller (600 ticks = 30 segundos)
        public static final int DWELLER_SPAWN_CHECK_INTERVAL = 600;

        // Probabilidad (0.0-1.0) de que aparezca un dweller en cada intento (20% =
        // 0.2)
        public static final double DWELLER_SPAWN_CHANCE = 0.2;

        // Intervalo en ticks para comprobar blink (60 ticks = 3 segundos)
        public static final int BLINK_CHECK_INTERVAL = 60;

        // Probabilidad (0.0-1.0) de parpadeo por intento
        public static final double BLINK_CHANCE = 0.012;
}
