// Stand-in: Minecraft's block behaviour and its properties.
package net.minecraft.world.level.block.state;

import java.util.function.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		ToIntFunction<BlockState> lightEmission = state -> 0;
		boolean replaceable;
		boolean hasLootTable = true;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * Copies only light, replaceability and loot, while Minecraft copies every property, such
		 * as strength and sound.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties copy = new Properties();
			copy.lightEmission = block.properties.lightEmission;
			copy.replaceable = block.properties.replaceable;
			copy.hasLootTable = block.properties.hasLootTable;
			return copy;
		}

		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public Properties noLootTable() {
			this.hasLootTable = false;
			return this;
		}
	}
}
