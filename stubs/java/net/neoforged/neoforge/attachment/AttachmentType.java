// Stand-in: NeoForge's data attachment type.
package net.neoforged.neoforge.attachment;

import java.util.function.*;

import com.mojang.serialization.*;

public final class AttachmentType<T> {
	public final Supplier<T> defaultValue;
	public final Codec<T> serializer;

	private AttachmentType(Supplier<T> defaultValue, Codec<T> serializer) {
		this.defaultValue = defaultValue;
		this.serializer = serializer;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue);
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private Codec<T> serializer;

		private Builder(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		public Builder<T> serialize(Codec<T> codec) {
			this.serializer = codec;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, serializer);
		}
	}
}
