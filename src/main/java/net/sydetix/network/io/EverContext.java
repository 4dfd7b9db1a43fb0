package net.sydetix.network.io;

import net.minecraftforge.event.network.CustomPayloadEvent;

public class EverContext {

    private final CustomPayloadEvent.Context internal;

    public EverContext(CustomPayloadEvent.Context context) {
        this.internal = context;
    }

    /**
     * Runs the work on the client's thread when the packet is handled on the client, and nowhere
     * else, so client-only classes are never touched on a server.
     */
    public void runClient(Runnable work) {
        // On a server the work is dropped without notice, so server-bound packets cannot rely on
        // this.
        if (this.internal.isClientSide()) {
            this.internal.enqueueWork(work);
        }
    }
}
