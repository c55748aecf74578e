/*
 * Registers the block entity type for the ice source block in the "caeruleum" namespace.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.Caeruleum;
import dev.jaltetia.caeruleum.block.CaeruleumIceSourceBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "caeruleum");

	/**
	 * Valid only on that one block. The block is looked up inside the supplier, so it resolves
	 * during registration rather than at class load. build(null) passes no data-fixer type.
	 */
	public static final Supplier<BlockEntityType<CaeruleumIceSourceBlockEntity>> CAERULEUM_ICE_SOURCE =
			BLOCK_ENTITIES.register("caeruleum_ice_source",
					() -> BlockEntityType.Builder.of(
							CaeruleumIceSourceBlockEntity::new,
							Caeruleum.CAERULEUM_ICE_SOURCE.get()
					).build(null));
}
