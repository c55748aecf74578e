// Stand-in: Minecraft's food component.
package net.minecraft.world.food;

/**
 * Holds no nutrition or saturation.
 */
public record FoodProperties(boolean canAlwaysEat) {
	public static class Builder {
		private boolean canAlwaysEat;

		public Builder alwaysEdible() {
			canAlwaysEat = true;
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(canAlwaysEat);
		}
	}
}
