// Stand-in: Minecraft's damage source.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
	public static class Sources {
		/**
		 * Only the freeze source exists here; Minecraft's damage sources also offer fall, generic
		 * and many others.
		 */
		private final DamageSource freeze = new DamageSource("freeze");

		public DamageSource freeze() {
			return freeze;
		}
	}
}
