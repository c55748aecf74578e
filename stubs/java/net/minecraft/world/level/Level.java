// Stand-in: Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities.BlockCapability;

public class Level {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	public final List<BlockParticleOption> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final TickRateManager tickRateManager = new TickRateManager();
	private final DamageSource.Sources damageSources = new DamageSource.Sources();
	private long gameTime;

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	/**
	 * Ticks entities only, with no block, weather or time updates as in Minecraft's level tick.
	 */
	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) entity.tick();
		}
		entities.removeIf(Entity::isRemoved);
	}

	public long getGameTime() {
		return gameTime;
	}

	public TickRateManager tickRateManager() {
		return tickRateManager;
	}

	public DamageSource.Sources damageSources() {
		return damageSources;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getEntities(Entity except, AABB box) {
		return entities.stream().filter(entity -> entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box)).toList();
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Always succeeds and updates no neighbours, unlike Minecraft.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		}
		return true;
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		BlockEntity blockEntity = blockEntities.get(pos);
		return blockEntity == null ? null : capability.getCapability(blockEntity, context);
	}

	public void addAlwaysVisibleParticle(BlockParticleOption particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		if (isClientSide) particles.add(particle);
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Ignores the player argument, which Minecraft uses to choose who hears the sound.
		sounds.add(sound);
	}

	public static class TickRateManager {
		public boolean frozen;

		public boolean isFrozen() {
			return frozen;
		}
	}
}
