package net.sydetix.network.packets;

import net.sydetix.network.io.EverBuffer;
import net.sydetix.network.io.EverContext;

/**
 * Subclasses annotated EverPacket also need a static decode(EverBuffer), which ChannelManager
 * finds by reflection.
 */
public abstract class PacketBase {

    /**
     * Write fields in the order the subclass's decode reads them back.
     */
    public abstract void encode(EverBuffer buffer);

    public abstract void handle(EverContext context);
}
