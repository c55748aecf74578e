// Stand-in: NeoForge's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final ResourceLocation id;
	private T value;

	protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		this.registryKey = registryKey;
		this.id = id;
	}

	public ResourceLocation getId() {
		return id;
	}

	public T get() {
		if (value == null) {
			Registry<R> registry = Registry.lookup(registryKey);
			value = registry == null ? null : (T) registry.get(id);
			if (value == null) throw new NullPointerException("Registry entry not present: " + id);
		}
		return value;
	}

	public R value() {
		return get();
	}
}
