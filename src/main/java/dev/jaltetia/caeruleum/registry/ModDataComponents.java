/*
 * Registers one item data component holding a fluid amount as an integer.
 */
package dev.jaltetia.caeruleum.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
	public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "caeruleum");

	/**
	 * Saved with a codec that rejects negative values, while clients receive it as a
	 * variable-length int.
	 */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CAERULEUM_AMOUNT_MB = DATA_COMPONENTS.registerComponentType(
			"caeruleum",
			(builder) -> builder
							.persistent(ExtraCodecs.NON_NEGATIVE_INT)
							.networkSynchronized(ByteBufCodecs.VAR_INT)
	);
}
