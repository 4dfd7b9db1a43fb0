/*
 * Builds the mod's network channel and fills it from the mod's scan data. Each class annotated
 * EverPacket is loaded by name, its static decode is looked up, and it is registered with an
 * encoder, a decoder and a main-thread handler, in the direction its annotation gives.
 * autoRegister must run before any send, since both send methods use the single static channel it
 * creates.
 */
package net.sydetix.network;

import java.lang.reflect.Method;

import org.objectweb.asm.Type;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;
import net.sydetix.network.annotations.EverPacket;
import net.sydetix.network.annotations.EverPacketDirection;
import net.sydetix.network.io.EverBuffer;
import net.sydetix.network.io.EverContext;
import net.sydetix.network.packets.PacketBase;
import net.sydetix.resources.EverLocation;

/**
 * One channel per mod; packets register themselves through the EverPacket annotation, found in
 * the mod file's scan data, so no packet list is kept by hand.
 */
public class ChannelManager {

    private static SimpleChannel channel;

    public static void autoRegister(String modid) {
        channel = ChannelBuilder.named(EverLocation.parse(modid, "main")).networkProtocolVersion(1).simpleChannel();
        Type everPacket = Type.getType(EverPacket.class);

        for (ModFileScanData.AnnotationData data : ModList.get().getModFileById(modid).getFile().getScanResult().getAnnotations()) {
            if (data.annotationType().equals(everPacket)) {
                // Scan data holds only the class name, so the class is loaded by name during
                // registration.
                register(data.clazz().getClassName());
            }
        }
    }

    private static <T extends PacketBase> void register(String className) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(className);
            // Looked up once at registration, so a packet class without a public
            // decode(EverBuffer) fails at startup rather than when its first packet arrives.
            Method decode = type.getMethod("decode", EverBuffer.class);
            NetworkDirection direction = type.getAnnotation(EverPacket.class).direction() == EverPacketDirection.TO_CLIENT
                    ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER;

            channel.messageBuilder(type, direction)
                    .encoder((packet, buffer) -> packet.encode(new EverBuffer(buffer)))
                    .decoder(buffer -> decode(decode, type, new EverBuffer(buffer)))
                    .consumerMainThread((packet, context) -> packet.handle(new EverContext(context)))
                    .add();
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown with the class name, which stops loading.
            throw new IllegalStateException("Cannot register packet " + className, e);
        }
    }

    private static <T> T decode(Method decode, Class<T> type, EverBuffer buffer) {
        try {
            // Invoked with a null receiver, so decode must be static; the cast checks that it
            // returned the packet's own type.
            return type.cast(decode.invoke(null, buffer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot decode packet " + type.getName(), e);
        }
    }

    public static void sendToClient(PacketBase packet, ServerPlayer player) {
        channel.send(packet, PacketDistributor.PLAYER.with(player));
    }

    public static void sendToAll(PacketBase packet) {
        channel.send(packet, PacketDistributor.ALL.noArg());
    }
}
