// Stand-in: Minecraft's sound events.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final SoundEvent GLASS_HIT = new SoundEvent("block.glass.hit");
	public static final SoundEvent GLASS_BREAK = new SoundEvent("block.glass.break");

	public record SoundEvent(String name) {
	}
}
