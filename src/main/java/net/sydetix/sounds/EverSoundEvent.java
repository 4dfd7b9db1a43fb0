package net.sydetix.sounds;

import net.minecraft.sounds.SoundEvent;
import net.sydetix.resources.EverLocation;

public class EverSoundEvent {

    /**
     * Variable range, so the sound is heard as far as its volume carries it.
     */
    public static SoundEvent create(String namespace, String name) {
        // The event is not registered here; only its location is used for playback.
        return SoundEvent.createVariableRangeEvent(EverLocation.parse(namespace, name));
    }
}
