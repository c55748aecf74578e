// Stand-in: NeoForge's client extensions registration event.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.fluids.*;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new HashMap<>();

	/**
	 * A repeat registration for a fluid type silently replaces the earlier one here, while
	 * NeoForge throws.
	 */
	public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... types) {
		for (FluidType type : types) FLUID_TYPES.put(type, extensions);
	}
}
