// Stand-in: Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.BlockTags.TagKey;
import net.minecraft.world.level.block.*;

/**
 * Holds only its block, with none of Minecraft's state properties such as facing or waterlogged.
 */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(TagKey<Block> tag) {
		return tag.values().contains(block);
	}

	public boolean canBeReplaced() {
		return ((BlockBehaviour) block).properties.replaceable;
	}

	public int getLightEmission() {
		return ((BlockBehaviour) block).properties.lightEmission.applyAsInt(this);
	}

	public boolean hasLootTable() {
		return ((BlockBehaviour) block).properties.hasLootTable;
	}
}
