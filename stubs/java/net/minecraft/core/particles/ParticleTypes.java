// Stand-in: Minecraft's particle types.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final Type<BlockParticleOption> BLOCK = new Type<>("block");

	public record Type<T>(String name) {
	}
}
