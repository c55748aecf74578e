/*
 * Client render settings for the caeruleum fluid, which reuse the vanilla water still and flowing
 * textures and tint them with one fixed color.
 */
package dev.jaltetia.caeruleum.fluid;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.jetbrains.annotations.NotNull;

public class CaeruleumFluidExtensions implements IClientFluidTypeExtensions {
    @Override
    public @NotNull ResourceLocation getStillTexture() {
        return ResourceLocation.withDefaultNamespace("block/water_still");
    }

    @Override
    public @NotNull ResourceLocation getFlowingTexture() {
        return ResourceLocation.withDefaultNamespace("block/water_flow");
    }

    @Override
    public int getTintColor() {
        // The value is ARGB, and the leading FF keeps the tint fully opaque.
        return 0xFF0A3DFF;
    }
}
