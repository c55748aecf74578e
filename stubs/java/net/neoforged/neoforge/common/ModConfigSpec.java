// Stand-in: NeoForge's config spec.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
			if (Files.exists(file)) config.load();
			boolean corrected = !Files.exists(file);
			for (ConfigValue<?> value : values) {
				if (!value.accept(config.get(value.path))) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
					corrected = true;
				}
			}
			if (corrected) config.save();
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String[] comment = {};

		public Builder comment(String... comment) {
			this.comment = comment;
			return this;
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, comment(min, max), defaultValue, min, max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path, comment(min, max), defaultValue, min, max));
		}

		private String comment(Object min, Object max) {
			String text = " " + String.join("\n ", comment) + "\n Range: " + min + " ~ " + max;
			comment = new String[0];
			return text;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public abstract static class ConfigValue<T extends Comparable<T>> implements Supplier<T> {
		final String path;
		final String comment;
		final T defaultValue;
		private final T min;
		private final T max;
		private T value;

		ConfigValue(String path, String comment, T defaultValue, T min, T max) {
			this.path = path;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
		}

		abstract T convert(Object raw);

		boolean accept(Object raw) {
			T read = convert(raw);
			boolean valid = read != null && read.compareTo(min) >= 0 && read.compareTo(max) <= 0;
			// An out-of-range value falls back to the default. NeoForge's range check clamps it to
			// min or max instead.
			value = valid ? read : defaultValue;
			return valid;
		}

		public T get() {
			return value == null ? defaultValue : value;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, String comment, Integer defaultValue, Integer min, Integer max) {
			super(path, comment, defaultValue, min, max);
		}

		Integer convert(Object raw) {
			return raw instanceof Integer number ? number : null;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, String comment, Double defaultValue, Double min, Double max) {
			super(path, comment, defaultValue, min, max);
		}

		Double convert(Object raw) {
			return raw instanceof Number number ? number.doubleValue() : null;
		}

		public double getAsDouble() {
			return get();
		}
	}
}
