// Stand-in: Minecraft's fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.*;

/**
 * Has no fluid states or flow.
 */
public abstract class Fluid {
	public abstract FluidType getFluidType();

	public abstract BlockState createLegacyBlock();
}
