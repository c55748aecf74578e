/*
 * Registers the ice-shot projectile entity type used by the ice-shot ability.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.entity.IceShotEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "caeruleum");

	/**
	 * A 0.5 by 0.5 box, tracked by clients within 8 chunks and synced every tick.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<IceShotEntity>> ICE_SHOT =
			ENTITY_TYPES.register(
					"ice_shot",
					() -> EntityType.Builder.<IceShotEntity>of(IceShotEntity::new, MobCategory.MISC)
							.sized(0.5f, 0.5f)
							.clientTrackingRange(8)
							.updateInterval(1)
							.build("ice_shot")
			);
}
