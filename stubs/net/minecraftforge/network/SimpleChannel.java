// Forge stand-in, see stubs/README.md.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.Unpooled;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

/** Delivers server-to-client messages to the client in this process, through encode and decode. */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

	SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
		return new MessageBuilder<>(type, direction);
	}

	@SuppressWarnings("unchecked")
	public void send(Object message, PacketDistributor.PacketTarget target) {
		MessageBuilder<Object> builder = (MessageBuilder<Object>) messages.get(message.getClass());
		if (builder == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
		if (builder.direction != NetworkDirection.PLAY_TO_CLIENT || !target.reachesClient()) return;
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		builder.encoder.accept(message, buffer);
		// Decodes and handles the message at once on the sender's thread, unlike Forge, which
		// handles it on the receiving side's main thread.
		builder.consumer.accept(builder.decoder.apply(buffer), new CustomPayloadEvent.Context(true));
		Main.log("packet " + message.getClass().getSimpleName() + " handled on the client");
	}

	public class MessageBuilder<M> {
		private final Class<M> type;
		private final NetworkDirection direction;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, CustomPayloadEvent.Context> consumer;

		private MessageBuilder(Class<M> type, NetworkDirection direction) {
			this.type = type;
			this.direction = direction;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
		public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }

		public void add() {
			messages.put(type, this);
		}
	}
}
