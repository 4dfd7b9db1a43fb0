package net.sydetix.server.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.sydetix.network.ChannelManager;
import net.sydetix.network.packets.EverSoundPacket;
import net.sydetix.network.packets.StopSoundsPacket;

/**
 * Server-side sounds heard by every player's client, played at the entity and following it.
 */
public class EverSound {

    public static void playToAll(Entity entity, SoundEvent sound) {
        // Zero ticks means no fade: it plays at volume 1, once.
        transitionVolumeToAll(entity, sound, 1.0F, 1.0F, 0, false);
    }

    /**
     * The volume goes linearly from "from" to "to" over the ticks, then stays there.
     */
    public static void transitionVolumeToAll(Entity entity, SoundEvent sound, float from, float to, int ticks, boolean loop) {
        // Only the location is sent, and the client rebuilds the event from it.
        ResourceLocation location = sound.getLocation();
        // Only the entity id travels, so a client that does not have the entity loaded plays
        // nothing.
        ChannelManager.sendToAll(new EverSoundPacket(entity.getId(), location.getNamespace(), location.getPath(), from, to, ticks, loop));
    }

    /**
     * Stops every sound on every client, not only those started here.
     */
    public static void stopAll() {
        ChannelManager.sendToAll(new StopSoundsPacket());
    }
}
