// Stand-in: Minecraft's item data component type.
package net.minecraft.core.component;

import com.mojang.serialization.*;

import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	public static final class Builder<T> {
		/**
		 * Ignores the codec, as networkSynchronized ignores its codec.
		 */
		public Builder<T> persistent(Codec<T> codec) {
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>();
		}
	}
}
