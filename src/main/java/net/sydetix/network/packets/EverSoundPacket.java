/*
 * Carries a fading entity sound from server to client. encode writes the seven fields in order,
 * the static decode reads them back in the same order, and handle passes them to SoundController
 * on the client thread.
 */
package net.sydetix.network.packets;

import net.sydetix.client.sounds.SoundController;
import net.sydetix.network.annotations.EverPacket;
import net.sydetix.network.io.EverBuffer;
import net.sydetix.network.io.EverContext;

/**
 * Server side of EverSound: tells a client to play a sound that follows an entity, its volume
 * going from one value to another over a number of ticks.
 */
@EverPacket
public class EverSoundPacket extends PacketBase {

    /**
     * Entity id as both sides know it; a client that lacks this entity plays nothing.
     */
    private final int entityId;
    private final String namespace;
    private final String path;
    private final float from;
    private final float to;
    private final int ticks;
    private final boolean loop;

    public EverSoundPacket(int entityId, String namespace, String path, float from, float to, int ticks, boolean loop) {
        this.entityId = entityId;
        this.namespace = namespace;
        this.path = path;
        this.from = from;
        this.to = to;
        this.ticks = ticks;
        this.loop = loop;
    }

    @Override
    public void encode(EverBuffer buffer) {
        buffer.writeInt(entityId);
        buffer.writeString(namespace);
        buffer.writeString(path);
        buffer.writeFloat(from);
        buffer.writeFloat(to);
        buffer.writeInt(ticks);
        buffer.writeBoolean(loop);
    }

    public static EverSoundPacket decode(EverBuffer buffer) {
        // Java evaluates arguments left to right, so these reads follow encode's order: an int,
        // two strings, two floats, an int and a boolean.
        return new EverSoundPacket(buffer.readInt(), buffer.readString(), buffer.readString(), buffer.readFloat(),
                buffer.readFloat(), buffer.readInt(), buffer.readBoolean());
    }

    @Override
    public void handle(EverContext context) {
        // runClient skips the call outside a client, so SoundController is only reached on a
        // client.
        context.runClient(() -> SoundController.play(entityId, namespace, path, from, to, ticks, loop));
    }
}
