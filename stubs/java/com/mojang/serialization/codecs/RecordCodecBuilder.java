// Stand-in: Mojang's record codec builder.
package com.mojang.serialization.codecs;

import java.util.*;
import java.util.function.*;

import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		/**
		 * Only two fields can be grouped here; the library's Instance accepts up to sixteen.
		 */
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			return new P2<>(first, second);
		}
	}

	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
		public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
			return new Codec<>() {
				public Object encode(O value) {
					Map<String, Object> map = new LinkedHashMap<>();
					first.field.encode(first.getter.apply(value), map);
					second.field.encode(second.getter.apply(value), map);
					return map;
				}

				public O decode(Object data) {
					Map<?, ?> map = (Map<?, ?>) data;
					return factory.apply(first.field.decode(map), second.field.decode(map));
				}
			};
		}
	}
}
