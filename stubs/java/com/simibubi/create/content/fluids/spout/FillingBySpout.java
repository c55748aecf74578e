// Stand-in: Create's spout filling.
package com.simibubi.create.content.fluids.spout;

import com.simibubi.create.content.fluids.transfer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.fluids.*;

public class FillingBySpout {
	/**
	 * Delegates straight to generic filling; Create also checks its filling recipes first.
	 */
	public static boolean canItemBeFilled(Level world, ItemStack stack) {
		return GenericItemFilling.canItemBeFilled(world, stack);
	}

	public static int getRequiredAmountForItem(Level world, ItemStack stack, FluidStack availableFluid) {
		return GenericItemFilling.getRequiredAmountForItem(world, stack, availableFluid);
	}

	public static ItemStack fillItem(Level world, int requiredAmount, ItemStack stack, FluidStack availableFluid) {
		return GenericItemFilling.fillItem(world, requiredAmount, stack, availableFluid);
	}
}
