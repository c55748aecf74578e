// Stand-in: NeoForge's client fluid rendering extensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.*;

public interface IClientFluidTypeExtensions {
	static IClientFluidTypeExtensions of(FluidType type) {
		// An unregistered type gives null here, while NeoForge gives a default.
		return RegisterClientExtensionsEvent.FLUID_TYPES.get(type);
	}

	ResourceLocation getStillTexture();

	ResourceLocation getFlowingTexture();

	int getTintColor();
}
