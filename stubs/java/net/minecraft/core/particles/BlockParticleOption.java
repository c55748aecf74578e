// Stand-in: Minecraft's block particle.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.*;

public record BlockParticleOption(ParticleTypes.Type<BlockParticleOption> type, BlockState state) {
}
