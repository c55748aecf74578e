// Stand-in: Minecraft's block tags.
package net.minecraft.tags;

import java.util.*;

import net.minecraft.world.level.block.*;

public final class BlockTags {
	/**
	 * Empty, unlike vanilla's tag.
	 */
	public static final TagKey<Block> SNOW = new TagKey<>("snow", new HashSet<>());

	public record TagKey<T>(String name, Set<T> values) {
	}
}
