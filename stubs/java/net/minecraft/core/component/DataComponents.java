// Stand-in: Minecraft's vanilla data component types the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.food.*;

public final class DataComponents {
	public static final DataComponentType<FoodProperties> FOOD = DataComponentType.<FoodProperties>builder().build();
	public static final DataComponentType<String> POTION_CONTENTS = DataComponentType.<String>builder().build();
}
