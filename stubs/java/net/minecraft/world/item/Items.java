// Stand-in: Minecraft's vanilla items the mod and its tests use.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.world.food.*;

public final class Items {
	public static final Item GLASS_BOTTLE = new Item(new Item.Properties());
	public static final Item BUCKET = new Item(new Item.Properties().stacksTo(16));
	public static final Item BREAD = new Item(new Item.Properties().food(new FoodProperties.Builder().build()));
	/**
	 * Potion contents is a plain string here, not PotionContents.
	 */
	public static final Item POTION = new Item(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, "water"));
}
