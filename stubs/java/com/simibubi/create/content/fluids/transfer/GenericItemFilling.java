// Stand-in: Create's generic item filling.
package com.simibubi.create.content.fluids.transfer;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;

/**
 * Uses only the item's fluid handler capability; Create's version also special-cases glass
 * bottles.
 */
public class GenericItemFilling {
	private static IFluidHandlerItem handler(ItemStack stack) {
		return stack.copy().split(1).getCapability(Capabilities.FluidHandler.ITEM);
	}

	public static boolean canItemBeFilled(Level world, ItemStack stack) {
		IFluidHandlerItem handler = handler(stack);
		return handler != null && handler.getFluidInTank(0).getAmount() < handler.getTankCapacity(0);
	}

	public static int getRequiredAmountForItem(Level world, ItemStack stack, FluidStack availableFluid) {
		IFluidHandlerItem handler = handler(stack);
		int filled = handler == null ? 0 : handler.fill(availableFluid.copy(), IFluidHandler.FluidAction.SIMULATE);
		return filled > 0 ? filled : -1;
	}

	public static ItemStack fillItem(Level world, int requiredAmount, ItemStack stack, FluidStack availableFluid) {
		IFluidHandlerItem handler = handler(stack);
		if (handler == null) return ItemStack.EMPTY;
		availableFluid.shrink(handler.fill(new FluidStack(availableFluid.getFluid(), requiredAmount), IFluidHandler.FluidAction.EXECUTE));
		stack.shrink(1);
		return handler.getContainer();
	}
}
