// Stand-in: NeoForge's capabilities.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.fluids.capability.*;

public final class Capabilities {
	public static final class FluidHandler {
		public static final BlockCapability<IFluidHandler, Void> BLOCK = new BlockCapability<>();
		public static final ItemCapability<IFluidHandlerItem, Void> ITEM = new ItemCapability<>();
	}

	public interface ICapabilityProvider<O, C, T> {
		T getCapability(O object, C context);
	}

	public static final class BlockCapability<T, C> {
		final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

		public T getCapability(BlockEntity blockEntity, C context) {
			// The lookup goes by block entity type only. NeoForge's block capabilities are queried
			// by level and position.
			var provider = providers.get(blockEntity.getType());
			return provider == null ? null : provider.getCapability(blockEntity, context);
		}
	}

	public static final class ItemCapability<T, C> {
		final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

		public T getCapability(ItemStack stack, C context) {
			var provider = stack.isEmpty() ? null : providers.get(stack.getItem());
			return provider == null ? null : provider.getCapability(stack, context);
		}
	}
}
