/*
 * A fluid handler for an item that holds one fixed 250 mB dose of caeruleum source fluid. It
 * reports that dose in a single tank, refuses all filling, and gives up the whole dose only in a
 * single drain. Once a drain is executed, getContainer returns an empty glass bottle.
 */
package dev.jaltetia.caeruleum.item;

import dev.jaltetia.caeruleum.registry.ModFluids;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.NotNull;

public class CaeruleumBottleHandler implements IFluidHandlerItem {
    protected ItemStack container;

    public CaeruleumBottleHandler(ItemStack container) {
        this.container = container;
    }

    @NotNull
    public ItemStack getContainer() {
        return this.container;
    }

    public int getTanks() {
        return 1;
    }

    @NotNull
    public FluidStack getFluidInTank(int tank) {
        // The content is not read from the item, so the same full dose is reported on every call.
        return new FluidStack(ModFluids.CAERULEUM_SOURCE.get(), 250);
    }

    public int getTankCapacity(int tank) {
        return 250;
    }

    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return stack.is(ModFluids.CAERULEUM_SOURCE.get());
    }

    public int fill(@NotNull FluidStack resource, IFluidHandler.@NotNull FluidAction action) {
        return 0;
    }

    @NotNull
    public FluidStack drain(@NotNull FluidStack resource, IFluidHandler.@NotNull FluidAction action) {
        // Another fluid gets nothing; for caeruleum only the requested amount counts.
        return this.isFluidValid(0, resource) ? this.drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    /**
     * Draining is all or nothing: a request below 250 gets nothing, and any larger request, such
     * as 1000, still gets exactly 250.
     */
    @NotNull
    public FluidStack drain(int maxDrain, IFluidHandler.@NotNull FluidAction action) {
        if (maxDrain < 250) {
            return FluidStack.EMPTY;
        } else {
            var fluidStack = new FluidStack(ModFluids.CAERULEUM_SOURCE.get(), 250);
            if (!fluidStack.isEmpty()) {
                // A simulated drain returns the fluid but leaves the container as it was.
                if (action.execute()) {
                    this.container = new ItemStack(Items.GLASS_BOTTLE);
                }

                return fluidStack;
            } else {
                return FluidStack.EMPTY;
            }
        }
    }
}
