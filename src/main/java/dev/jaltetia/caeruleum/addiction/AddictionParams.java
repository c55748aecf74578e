/*
 * Holds one entity's addiction state and also serves as the network payload that syncs it. Both
 * codecs carry only intoxination and exposure: the stream codec writes them for packets, and the
 * record codec saves them under "intox" and "exposure", defaulting missing keys to 0. The sync and
 * state flags are runtime bookkeeping, so they start at 0 or false on every decoded instance.
 */
package dev.jaltetia.caeruleum.addiction;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class AddictionParams implements CustomPacketPayload {

    /**
     * Public and mutable so the simulation can update the attached instance in place each tick.
     */
    public double exposure;
    public double intoxination;

    /**
     * Values at the last sync, compared against the current ones to decide whether to send again.
     */
    public double lastSentIntox;
    public double lastSentExpo;

    /**
     * Record whether modifiers are applied, so the modifiers are removed only on the tick a state
     * ends.
     */
    public boolean high;
    public boolean withdrawal;

    public AddictionParams(double intoxination, double exposure) {
        this.intoxination = intoxination;
        this.exposure = exposure;
    }

    public double exposure() {
        return exposure;
    }

    public double intoxination() {
        return intoxination;
    }

    /**
     * Writes intoxination first, matching the constructor's argument order used when decoding.
     */
    public static final StreamCodec<ByteBuf, AddictionParams> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.DOUBLE, AddictionParams::intoxination,
                                                                                                   ByteBufCodecs.DOUBLE, AddictionParams::exposure,
                                                                                                   AddictionParams::new);

    public static final CustomPacketPayload.Type<AddictionParams> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("caeruleum", "addiction"));

    /**
     * Persistence format; a save missing either key loads that value as 0.
     */
    public static final Codec<AddictionParams> CODEC = RecordCodecBuilder.create(
            param -> param.group(Codec.DOUBLE.optionalFieldOf("intox", 0d).forGetter(AddictionParams::intoxination),
                                 Codec.DOUBLE.optionalFieldOf("exposure", 0d).forGetter(AddictionParams::exposure)).apply(param, AddictionParams::new));

    @Override
    public @NotNull CustomPacketPayload.Type<AddictionParams> type() {
        return TYPE;
    }
}
