// Stand-in: Minecraft's network codec.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
	V decode(B buffer);

	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> unit(V instance) {
		return new StreamCodec<>() {
			public V decode(B buffer) {
				return instance;
			}

			public void encode(B buffer, V value) {
			}
		};
	}

	/**
	 * Only a two-field overload exists here; Minecraft offers overloads for more fields.
	 */
	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
													  StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
													  BiFunction<T1, T2, C> factory) {
		return new StreamCodec<>() {
			public C decode(B buffer) {
				T1 first = codec1.decode(buffer);
				return factory.apply(first, codec2.decode(buffer));
			}

			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
			}
		};
	}
}
