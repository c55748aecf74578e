package dev.jaltetia.caeruleum.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Carries no data: the server acts on its arrival alone. Every packet is the shared INSTANCE, and
 * the unit codec writes no bytes.
 */
public class IceShotPacket implements CustomPacketPayload {

    // 1. Описание типа пакета для NeoForge (уникальный ID)
    public static final Type<IceShotPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("caeruleum", "ice_shot")
    );

    // 2. Данных в нашем пакете нет, поэтому используем единичный (singleton) экземпляр
    public static final IceShotPacket INSTANCE = new IceShotPacket();

    // 3. Кодек. Так как данных нет, просто возвращаем наш instance.
    public static final StreamCodec<ByteBuf, IceShotPacket> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
