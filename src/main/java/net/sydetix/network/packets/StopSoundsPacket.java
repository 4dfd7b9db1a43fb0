package net.sydetix.network.packets;

import net.sydetix.client.sounds.SoundController;
import net.sydetix.network.annotations.EverPacket;
import net.sydetix.network.io.EverBuffer;
import net.sydetix.network.io.EverContext;

/**
 * Carries no payload: receiving it tells the client to stop every sound.
 */
@EverPacket
public class StopSoundsPacket extends PacketBase {

    @Override
    public void encode(EverBuffer buffer) {
    }

    /**
     * Always a new instance, since there is nothing to read.
     */
    public static StopSoundsPacket decode(EverBuffer buffer) {
        return new StopSoundsPacket();
    }

    @Override
    public void handle(EverContext context) {
        // Stops every sound the sound manager plays, music included.
        context.runClient(SoundController::stopAll);
    }
}
