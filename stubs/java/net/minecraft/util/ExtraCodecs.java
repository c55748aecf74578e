// Stand-in: Minecraft's extra codecs.
package net.minecraft.util;

import com.mojang.serialization.*;

public final class ExtraCodecs {
	public static final Codec<Integer> NON_NEGATIVE_INT = new Codec<>() {
		public Object encode(Integer value) {
			return value;
		}

		public Integer decode(Object data) {
			int value = ((Number) data).intValue();
			// Throws; DataFixerUpper returns an error result instead.
			if (value < 0) throw new IllegalArgumentException("Value must be non-negative: " + value);
			return value;
		}
	};
}
