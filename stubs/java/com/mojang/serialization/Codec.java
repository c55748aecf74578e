// Stand-in: Mojang's codec.
package com.mojang.serialization;

import java.util.*;

public interface Codec<A> {
	Codec<Double> DOUBLE = new Codec<>() {
		public Object encode(Double value) {
			return value;
		}

		public Double decode(Object data) {
			// A non-number throws ClassCastException here, whereas Mojang's Codec.DOUBLE reports
			// the failure as an error DataResult.
			return ((Number) data).doubleValue();
		}
	};

	/**
	 * Encoding and decoding take no DynamicOps and return plain objects instead of DataResult
	 * values.
	 */
	Object encode(A value);

	A decode(Object data);

	static <A> Codec<A> unit(A value) {
		return new Codec<>() {
			public Object encode(A ignored) {
				return Map.of();
			}

			public A decode(Object data) {
				return value;
			}
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>(name, this, defaultValue);
	}
}
