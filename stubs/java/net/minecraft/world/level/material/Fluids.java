// Stand-in: Minecraft's vanilla fluids the tests use.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.*;

public final class Fluids {
	/**
	 * Only still water; Minecraft also has lava and flowing variants.
	 */
	public static final Fluid WATER = new Fluid() {
		private final FluidType type = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water"));

		public FluidType getFluidType() {
			return type;
		}

		public BlockState createLegacyBlock() {
			return Blocks.WATER.defaultBlockState();
		}
	};
}
