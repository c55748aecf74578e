/*
 * A fluid type that passes its properties to FluidType unchanged.
 */
package dev.jaltetia.caeruleum.fluid;

import net.neoforged.neoforge.fluids.FluidType;

public class CaeruleumFluidType extends FluidType {
    public CaeruleumFluidType(Properties properties) {
        super(properties);
    }
}
