// Stand-in: Mojang's map codec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

import com.mojang.serialization.codecs.*;

/**
 * Returns a plain value, where DataFixerUpper returns a DataResult.
 */
public final class MapCodec<A> {
	private final String name;
	private final Codec<A> codec;
	private final A defaultValue;

	MapCodec(String name, Codec<A> codec, A defaultValue) {
		this.name = name;
		this.codec = codec;
		this.defaultValue = defaultValue;
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public A decode(Map<?, ?> map) {
		Object raw = map.get(name);
		return raw == null ? defaultValue : codec.decode(raw);
	}

	public void encode(A value, Map<String, Object> map) {
		map.put(name, codec.encode(value));
	}
}
