// Stand-in: Minecraft's vanilla blocks the mod and its tests use.
package net.minecraft.world.level.block;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block AIR = new Block(Properties.of().replaceable().noLootTable());
	public static final Block WATER = new Block(Properties.of().replaceable().noLootTable());
	public static final Block STONE = new Block(Properties.of());
	public static final Block SNOW = new Block(Properties.of());
	public static final Block ICE = new Block(Properties.of());
	public static final Block PACKED_ICE = new Block(Properties.of());
	public static final Block BLUE_ICE = new Block(Properties.of());

	static {
		// Snow only here; Minecraft's snow tag also holds snow blocks and powder snow.
		BlockTags.SNOW.values().add(SNOW);
	}
}
