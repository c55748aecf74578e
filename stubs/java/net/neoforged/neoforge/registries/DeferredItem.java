// Stand-in: NeoForge's deferred item holder.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceLocation id) {
		super(Registries.ITEM, id);
	}

	public Item asItem() {
		return get();
	}

	public ItemStack toStack() {
		return new ItemStack(get());
	}
}
