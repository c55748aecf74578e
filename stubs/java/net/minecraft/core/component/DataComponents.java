// Stand-in: Minecraft's vanilla data component types the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.food.*;

public final class DataComponents {
	public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
	public static final DataComponentType<String> POTION_CONTENTS = new DataComponentType<>();
}
