// Stand-in: Minecraft's bucket.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public class BucketItem extends Item {
	public final Fluid content;

	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}

	public boolean emptyContents(Level level, BlockPos pos) {
		// Fails on any block that can't be replaced; Minecraft also waterlogs blocks.
		if (!level.getBlockState(pos).canBeReplaced()) return false;
		return level.setBlockAndUpdate(pos, content.createLegacyBlock());
	}
}
