/*
 * Registers the single fluid type whose properties back the caeruleum fluids.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.fluid.CaeruleumFluidType;

import java.util.function.Supplier;

import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModFluidTypes {
	public static final DeferredRegister<FluidType> FLUID_TYPES =
			DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "caeruleum");

	/**
	 * Its translation key is the same one used for the liquid block.
	 */
	public static final Supplier<FluidType> CAERULEUM_FLUID_TYPE = FLUID_TYPES.register(
			"caeruleum",
			() -> new CaeruleumFluidType(FluidType.Properties.create()
					.descriptionId("block.caeruleum.caeruleum"))
	);
}
