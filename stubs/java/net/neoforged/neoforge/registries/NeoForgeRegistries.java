// Stand-in: NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.fluids.*;

public final class NeoForgeRegistries {
	public static final Registry<FluidType> FLUID_TYPES = new Registry<>(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_type")));
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types")));
}
