/*
 * Plays sounds on the client in three ways: a sound fixed at the local player's position, a
 * server-requested sound that tracks an entity and fades its volume, and a stop of everything. The
 * tracking sound is a tickable instance that the sound manager ticks. Each tick it recomputes its
 * volume, moves to its entity and stops once that entity is removed.
 */
package net.sydetix.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.sydetix.sounds.EverSoundEvent;

/**
 * Client-side sound playback, for the client's own sounds and for those EverSound sends.
 */
public class SoundController {

    public static void play(LocalPlayer player, SoundEvent sound, SoundSource source, float volume, float pitch, boolean loop) {
        // The position is read once, so the sound stays where the player stood when it started; it
        // uses linear attenuation, no delay, and is not relative to the listener.
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation(), source, volume, pitch,
                player.getRandom(), loop, 0, SoundInstance.Attenuation.LINEAR, player.getX(), player.getY(), player.getZ(), false));
    }

    /**
     * An entity this client does not know plays nothing.
     */
    public static void play(int entityId, String namespace, String path, float from, float to, int ticks, boolean loop) {
        Minecraft minecraft = Minecraft.getInstance();
        Entity entity = minecraft.level.getEntity(entityId);
        if (entity != null) {
            minecraft.getSoundManager().play(new EntitySound(entity, EverSoundEvent.create(namespace, path), from, to, ticks, loop));
        }
    }

    public static void stopAll() {
        Minecraft.getInstance().getSoundManager().stop();
    }

    /**
     * Follows its entity and ends with it; the volume is updated before the end so the last value
     * reached is the one heard.
     */
    private static class EntitySound extends AbstractTickableSoundInstance {

        private final Entity entity;
        private final float from;
        private final float to;
        private final int ticks;
        /**
         * Ticks elapsed since the sound started; it is incremented before use, so the first tick
         * already moves one step.
         */
        private int age;

        EntitySound(Entity entity, SoundEvent sound, float from, float to, int ticks, boolean loop) {
            // Always the hostile source, so the player's hostile volume setting scales it.
            super(sound, SoundSource.HOSTILE);
            this.entity = entity;
            this.from = from;
            this.to = to;
            this.ticks = ticks;
            this.looping = loop;
            // With ticks of zero or less there is no fade, and the sound starts at the target
            // volume.
            this.volume = ticks > 0 ? from : to;
            follow();
        }

        @Override
        public void tick() {
            age++;
            // A linear fade clamped at its end: with from 0, to 1 and ticks 20, the volume is 0.05
            // at age 1, 0.5 at age 10, and 1 from age 20 on.
            this.volume = ticks > 0 ? from + (to - from) * Math.min(1.0F, age / (float) ticks) : to;
            follow();
            if (entity.isRemoved()) {
                stop();
            }
        }

        private void follow() {
            this.x = entity.getX();
            this.y = entity.getY();
            this.z = entity.getZ();
        }
    }
}
