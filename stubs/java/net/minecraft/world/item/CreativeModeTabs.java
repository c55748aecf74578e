// Stand-in: Minecraft's vanilla creative tabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
	/**
	 * Plain lists that any code can add to, while Minecraft builds tab contents itself.
	 */
	public static final Map<ResourceKey<CreativeModeTabs>, List<ItemStack>> DISPLAY_ITEMS = new LinkedHashMap<>();
	public static final ResourceKey<CreativeModeTabs> BUILDING_BLOCKS = tab("building_blocks");
	public static final ResourceKey<CreativeModeTabs> NATURAL_BLOCKS = tab("natural_blocks");
	public static final ResourceKey<CreativeModeTabs> FOOD_AND_DRINKS = tab("food_and_drinks");

	private static ResourceKey<CreativeModeTabs> tab(String name) {
		ResourceKey<CreativeModeTabs> key = new ResourceKey<>(ResourceLocation.withDefaultNamespace(name));
		DISPLAY_ITEMS.put(key, new ArrayList<>());
		return key;
	}
}
