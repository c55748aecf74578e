// Stand-in: Minecraft's liquid block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
	/**
	 * Ignores the fluid and acts as a plain block.
	 */
	public LiquidBlock(Fluid fluid, Properties properties) {
		super(properties);
	}
}
