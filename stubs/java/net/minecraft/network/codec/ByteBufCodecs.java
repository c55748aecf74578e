// Stand-in: Minecraft's basic network codecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

public final class ByteBufCodecs {
	public static final StreamCodec<ByteBuf, Double> DOUBLE = new StreamCodec<>() {
		public Double decode(ByteBuf buffer) {
			return buffer.readDouble();
		}

		public void encode(ByteBuf buffer, Double value) {
			buffer.writeDouble(value);
		}
	};

	public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
		public Integer decode(ByteBuf buffer) {
			int value = 0;
			// Has no five-byte cap; Minecraft's VarInt reader throws on longer input.
			for (int shift = 0; ; shift += 7) {
				byte b = buffer.readByte();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) return value;
			}
		}

		public void encode(ByteBuf buffer, Integer value) {
			int rest = value;
			while ((rest & ~0x7F) != 0) {
				buffer.writeByte((rest & 0x7F) | 0x80);
				rest >>>= 7;
			}
			buffer.writeByte(rest);
		}
	};
}
