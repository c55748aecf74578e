// Stand-in: Minecraft's sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	AMBIENT
}
