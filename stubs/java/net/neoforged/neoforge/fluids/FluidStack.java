// Stand-in: NeoForge's fluid stack.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.*;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(null, 0);

	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() {
		// EMPTY gives null here, where NeoForge returns the empty fluid.
		return fluid;
	}

	public int getAmount() {
		return amount;
	}

	public boolean isEmpty() {
		return fluid == null || amount <= 0;
	}

	public FluidStack copy() {
		return new FluidStack(fluid, amount);
	}

	public void shrink(int amount) {
		this.amount -= amount;
	}

	public boolean is(Fluid fluid) {
		return this.fluid == fluid;
	}

	public boolean is(FluidType type) {
		return fluid != null && fluid.getFluidType() == type;
	}
}
