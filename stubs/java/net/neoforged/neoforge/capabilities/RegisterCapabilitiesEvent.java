// Stand-in: NeoForge's capability registration event.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

import net.neoforged.neoforge.capabilities.Capabilities.*;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
																  ICapabilityProvider<? super BE, C, T> provider) {
		// This replaces any earlier provider for the type. NeoForge keeps every provider and tries
		// each.
		capability.providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
	}

	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike item : items) capability.providers.put(item.asItem(), provider);
	}
}
