// Stand-in: NeoForge's payload registrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, Handler<?>> TO_CLIENT = new HashMap<>();
	private static final Map<CustomPacketPayload.Type<?>, Handler<?>> TO_SERVER = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec,
																		 BiConsumer<T, IPayloadContext> handler) {
		TO_CLIENT.put(type, new Handler<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec,
																		 BiConsumer<T, IPayloadContext> handler) {
		TO_SERVER.put(type, new Handler<>(codec, handler));
		return this;
	}

	public static void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
		Handler<CustomPacketPayload> handler = (Handler<CustomPacketPayload>) (toServer ? TO_SERVER : TO_CLIENT).get(payload.type());
		if (handler == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
		ByteBuf buffer = Unpooled.buffer();
		handler.codec.encode(buffer, payload);
		CustomPacketPayload received = handler.codec.decode(buffer);
		if (receiver == null) return;
		handler.handler.accept(received, new IPayloadContext() {
			public Player player() {
				return receiver;
			}

			public void enqueueWork(Runnable task) {
				// The task runs at once on the calling thread. NeoForge queues it for the main
				// game thread.
				task.run();
			}
		});
	}

	private record Handler<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
	}
}
