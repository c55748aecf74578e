/*
 * Acts as an endless source of caeruleum fluid that keeps no fluid state. It reports one tank that
 * is always full at the maximum amount, accepts no fill, and gives out the requested caeruleum
 * without ever running down.
 */
package dev.jaltetia.caeruleum.block;

import dev.jaltetia.caeruleum.registry.ModBlockEntities;
import dev.jaltetia.caeruleum.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

public class CaeruleumIceSourceBlockEntity extends BlockEntity implements IFluidHandler {

    public CaeruleumIceSourceBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CAERULEUM_ICE_SOURCE.get(), pos, blockState);
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public @NotNull FluidStack getFluidInTank(int tank) {
        // The tank index is ignored, so any index reports a full tank of Integer.MAX_VALUE.
        return new FluidStack(ModFluids.CAERULEUM_SOURCE.get(), Integer.MAX_VALUE);
    }

    @Override
    public int getTankCapacity(int tank) {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return stack.getFluid() == ModFluids.CAERULEUM_SOURCE.get();
    }

    @Override
    public int fill(@NotNull FluidStack resource, @NotNull IFluidHandler.FluidAction action) {
        // Returning zero tells the caller nothing was taken, so pushed fluid stays with the
        // caller.
        return 0;
    }

    @Override
    public @NotNull FluidStack drain(@NotNull FluidStack resource, @NotNull IFluidHandler.FluidAction action) {
        // A caeruleum request is answered in full with a copy, whether simulated or executed,
        // since nothing is subtracted. Any other fluid yields the empty stack.
        if (resource.getFluid() == ModFluids.CAERULEUM_SOURCE.get())
            return resource.copy();
        else
            return FluidStack.EMPTY;
    }

    @Override
    public @NotNull FluidStack drain(int maxDrain, @NotNull IFluidHandler.FluidAction action) {
        // The amount returned equals maxDrain exactly: asking for 1000 gives 1000 caeruleum, in
        // either action mode.
        return new FluidStack(ModFluids.CAERULEUM_SOURCE.get(), maxDrain);
    }

}
