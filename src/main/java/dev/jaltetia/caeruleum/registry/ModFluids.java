/*
 * Registers the source and flowing caeruleum fluids plus their liquid block. All three share one
 * property set that links the fluid type, both fluids, the block and the bucket item.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.Caeruleum;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFluids {
	public static final DeferredRegister<Fluid> FLUIDS =
			DeferredRegister.create(Registries.FLUID, "caeruleum");

	/**
	 * Refers to fields declared below it. This only works because it runs inside the registration
	 * suppliers, after class initialisation, and each call builds a new Properties object.
	 */
	private static BaseFlowingFluid.Properties fluidProperties() {
		return new BaseFlowingFluid.Properties(
				ModFluidTypes.CAERULEUM_FLUID_TYPE,
				CAERULEUM_SOURCE,
				CAERULEUM_FLOWING)
				.block(CAERULEUM_BLOCK)
				.bucket(ModItems.CAERULEUM_BUCKET);
	}

	public static final Supplier<BaseFlowingFluid> CAERULEUM_SOURCE =
			FLUIDS.register("caeruleum", () -> new BaseFlowingFluid.Source(fluidProperties()));

	public static final Supplier<BaseFlowingFluid> CAERULEUM_FLOWING =
			FLUIDS.register("flowing_caeruleum", () -> new BaseFlowingFluid.Flowing(fluidProperties()));

	/**
	 * Registered through the main mod's block register, not this one. It copies water's block
	 * behaviour but drops nothing when broken.
	 */
	public static final DeferredBlock<LiquidBlock> CAERULEUM_BLOCK =
			Caeruleum.BLOCKS.register("caeruleum",
					() -> new LiquidBlock(
							CAERULEUM_SOURCE.get(),
							BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).noLootTable()
					)
			);
}
