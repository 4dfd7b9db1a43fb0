/*
 * A payload-free signal: encoding writes nothing, decoding ignores the buffer and builds a fresh
 * packet, and handling passes DamageOverlayRenderer.triggerDamageEffect to context.runClient.
 */
package net.qualevex.tungtungdweller.common.network.packets;

import net.sydetix.network.annotations.EverPacket;
import net.sydetix.network.io.EverBuffer;
import net.sydetix.network.io.EverContext;
import net.sydetix.network.packets.PacketBase;
import net.qualevex.tungtungdweller.client.effects.DamageOverlayRenderer;

@EverPacket
public class DamageOverlayPacket extends PacketBase {

    @Override
    public void encode(EverBuffer buffer) {
        // No hay datos que codificar
    }

    public static DamageOverlayPacket decode(EverBuffer buffer) {
        return new DamageOverlayPacket();
    }

    @Override
    public void handle(EverContext context) {
        // The packet carries no fields, so every receipt triggers the same effect with nothing to
        // vary it.
        context.runClient(() -> DamageOverlayRenderer.triggerDamageEffect());
    }
}
