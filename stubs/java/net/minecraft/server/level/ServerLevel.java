// Stand-in: Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	/**
	 * Records the particle, ignoring other arguments.
	 */
	public void sendParticles(BlockParticleOption particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		particles.add(particle);
	}
}
