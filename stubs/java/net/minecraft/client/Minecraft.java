// Stand-in: Minecraft's client.
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.registration.*;

/**
 * Runs server and client in one process: each runTick ticks the server, mirrors non-player server
 * entities into the client level by position and motion, then renders once at partial tick 0;
 * Minecraft syncs entities over the network and renders frames separately.
 */
public class Minecraft {
	private static final AABB EVERYWHERE = new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
	private static Minecraft instance;

	public final MinecraftServer server;
	public final Level level = new Level(true);
	public final LocalPlayer player = new LocalPlayer(level);
	public final GameRenderer gameRenderer = new GameRenderer();
	private final RenderTarget mainRenderTarget = new RenderTarget();
	private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final ClientPacketListener connection;
	private final Map<Entity, Entity> copies = new HashMap<>();

	public Minecraft(MinecraftServer server, ServerPlayer serverPlayer) {
		this.server = server;
		level.addFreshEntity(player);
		serverPlayer.connection = new ServerPlayer.Connection(player);
		connection = new ClientPacketListener(serverPlayer);
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void runTick() {
		server.tick();
		tick();
		render(0f);
	}

	public void tick() {
		for (Entity entity : server.overworld.getEntities(null, EVERYWHERE)) {
			if (entity instanceof Player) continue;
			Entity copy = copies.computeIfAbsent(entity, original -> {
				Entity created = original.getType().create(level);
				level.addFreshEntity(created);
				return created;
			});
			copy.setPos(entity.position());
			copy.setDeltaMovement(entity.getDeltaMovement());
		}
		copies.entrySet().removeIf(entry -> {
			if (entry.getKey().isRemoved()) entry.getValue().discard();
			return entry.getKey().isRemoved();
		});
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		level.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	public void render(float partialTick) {
		RenderLevelStageEvent.DeltaTracker delta = runsNormally -> partialTick;
		NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, delta));
		for (Entity entity : level.getEntities(null, EVERYWHERE)) {
			var provider = (EntityRendererProvider<Entity>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(entity.getType());
			// Builds a new renderer per entity per frame with fixed full-bright light; Minecraft
			// caches renderers and uses real light.
			if (provider != null) provider.create(new EntityRendererProvider.Context()).render(entity, entity.getYRot(), partialTick, new PoseStack(), renderBuffers.bufferSource(), 0xF000F0);
		}
		NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, delta));
	}

	public RenderTarget getMainRenderTarget() {
		return mainRenderTarget;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	public ItemRenderer getItemRenderer() {
		return itemRenderer;
	}

	public BlockRenderDispatcher getBlockRenderer() {
		return blockRenderer;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public static class GameRenderer {
		public final PostChain blurEffect = new PostChain();
	}

	public static class PostChain {
		public final Map<String, Float> uniforms = new HashMap<>();
		public int processed;

		public void setUniform(String name, float value) {
			uniforms.put(name, value);
		}

		public void process(float partialTick) {
			processed++;
		}
	}

	public record RenderTarget() {
		public void bindWrite(boolean setViewport) {
		}
	}

	public record RenderBuffers(MultiBufferSource.BufferSource bufferSource) {
	}

	public record ItemRenderer() {
		public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
			// Returns one fixed sprite for any stack, ignoring its arguments.
			return new BakedModel(new TextureAtlasSprite(0.25f, 0.3125f, 0.5f, 0.5625f));
		}
	}

	public record BakedModel(TextureAtlasSprite getParticleIcon) {
	}

	public record ClientPacketListener(ServerPlayer server) {
		public void send(CustomPacketPayload payload) {
			PayloadRegistrar.deliver(payload, true, server);
		}
	}
}
