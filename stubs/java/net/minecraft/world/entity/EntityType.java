// Stand-in: Minecraft's entity type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float width, float height) {
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(ItemEntity::new, 0.25f, 0.25f);

	public T create(Level level) {
		return factory.create(this, level);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 1;
		private float height = 1;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category, tracking range, update interval and id are all ignored here, while
		 * Minecraft keeps them on the built type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(factory, width, height);
		}
	}
}
