// Stand-in: NeoForge's creative tab contents event.
package net.neoforged.neoforge.event;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceKey<CreativeModeTabs> tabKey;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTabs> tabKey) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTabs> getTabKey() {
		return tabKey;
	}

	public void accept(ItemLike item) {
		CreativeModeTabs.DISPLAY_ITEMS.get(tabKey).add(new ItemStack(item));
	}
}
