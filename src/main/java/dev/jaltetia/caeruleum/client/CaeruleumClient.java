/*
 * Drives client-side effects from the player's withdrawal value. Each client tick rolls random
 * chances to start a floating-bottle overlay or a screen blur, and records each start as a game
 * time in static fields, where 0 means inactive. The render handler reads those fields every frame
 * to apply the blur and draw a tinted bottle quad, then clears the blur once it expires. The file
 * also defines the ice-shot key, whose presses become packets, and the ice-shot entity renderer
 * registration.
 */
package dev.jaltetia.caeruleum.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import dev.jaltetia.caeruleum.addiction.AddictionParams;
import dev.jaltetia.caeruleum.addiction.AddictionSimulation;
import dev.jaltetia.caeruleum.network.IceShotPacket;
import dev.jaltetia.caeruleum.registry.ModDataAttachments;
import dev.jaltetia.caeruleum.registry.ModEntities;
import dev.jaltetia.caeruleum.registry.ModItems;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.jarjar.nio.util.Lazy;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

@EventBusSubscriber(Dist.CLIENT)
public class CaeruleumClient {

    private static final long BOTTLE_ANIMATION_DURATION = 30L;
    private static final long BLUR_EFFECT_DURATION = 20L;
    /**
     * Used as a divisor of withdrawal: with w = 1, a bottle starts with chance 1/600 per tick, so
     * about once per 600 ticks.
     */
    private static final long BOTTLE_ANIMATION_MEAN_TICKS = 20L * 30L;
    private static final long BLUR_EFFECT_MEAN_TICKS = 20L * 20L;
    private static final float BOTTLE_COLOR_RED_GREEN_DIM = 0.5f;

    private static long bottleAnimStartTime = 0L;
    private static long blurEffectStartTime = 0L;
    private static BottleAnimation bottleAnimationType;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        long gameTime = Minecraft.getInstance().level.getGameTime();
        AddictionParams addiction = player.getData(ModDataAttachments.ADDICTION);

        double w = AddictionSimulation.getWithdrawal(addiction);

        RandomSource random = player.getRandom();
        // The chance scales linearly with w, so w = 0.5 halves it to 1/1200 per tick.
        if (random.nextFloat() < w / BOTTLE_ANIMATION_MEAN_TICKS) {
            startBottleAnimation(random);
        }

        // A new blur starts only when none is recorded or the previous one has lasted at least 20
        // ticks. This stops frequent rolls from extending a running blur.
        if (random.nextFloat() < w / BLUR_EFFECT_MEAN_TICKS
                && (blurEffectStartTime == 0L || gameTime - blurEffectStartTime >= BLUR_EFFECT_DURATION)) {
            blurEffectStartTime = gameTime;
        }
    }

    public static void startBottleAnimation(RandomSource random) {
        long gameTime = Minecraft.getInstance().level.getGameTime();
        // A request that arrives while the previous animation is within its 30 ticks is dropped,
        // not queued.
        if (bottleAnimStartTime != 0L && gameTime - bottleAnimStartTime < BOTTLE_ANIMATION_DURATION) return;
        bottleAnimStartTime = gameTime;
        // The animation kind is picked uniformly from both enum values.
        bottleAnimationType = BottleAnimation.values()[random.nextInt(BottleAnimation.values().length)];
    }

    @SubscribeEvent
    public static void renderFrame(RenderLevelStageEvent event) {
        // Drawing only at AFTER_LEVEL keeps the effects from running once per render stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;

        Minecraft game = Minecraft.getInstance();
        if (game.player == null) return;

        if (blurEffectStartTime != 0L && game.gameRenderer.blurEffect != null) {
            float w = (float) AddictionSimulation.getWithdrawal(game.player);
            // The radius is re-rolled every frame between 0 and 5·w, so the blur flickers instead
            // of holding steady.
            game.gameRenderer.blurEffect.setUniform("Radius", 5 * w * game.player.getRandom().nextFloat());
            game.gameRenderer.blurEffect.process(event.getPartialTick().getGameTimeDeltaPartialTick(true));
            // The post effect leaves its own target bound, so the main target is rebound before
            // the bottle is drawn into it.
            game.getMainRenderTarget().bindWrite(false);
            if (Minecraft.getInstance().level.getGameTime() - blurEffectStartTime > BLUR_EFFECT_DURATION)
                blurEffectStartTime = 0L;
        }

        float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        float trueGameTime = Minecraft.getInstance().level.getGameTime() + partialTick;
        float deltaTime = trueGameTime - bottleAnimStartTime;
        // Progress runs from 0 to 1 over 30 ticks, including partial ticks. Fifteen ticks in gives
        // 0.5.
        float animProgress = deltaTime / BOTTLE_ANIMATION_DURATION;
        if (animProgress > 1f || bottleAnimationType == null || bottleAnimStartTime == 0L)
            return;

        // A fresh stack means the quad is placed only by the animation transform, with no camera
        // or world transform.
        PoseStack poseStack = new PoseStack();
        bottleAnimationType.applyTo(poseStack, animProgress);

        MultiBufferSource.BufferSource buffers = game.renderBuffers().bufferSource();

        ItemStack bottle = ModItems.CAERULEUM_BOTTLE.toStack();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is disabled because the animations flip axes with negative scales, which can
        // turn the quad's back face toward the view. Depth is ignored so the bottle draws over
        // everything.
        RenderSystem.disableCull();
        RenderSystem.depthFunc(GL11.GL_ALWAYS);
        RenderSystem.depthMask(false);

        var bakedModel = game.getItemRenderer().getModel(bottle, game.level, null, 0);
        // The quad samples the bottle model's particle sprite, so its UVs are sub-rectangles of
        // the block atlas bound by the render type.
        TextureAtlasSprite sprite = bakedModel.getParticleIcon();
        float minU = sprite.getU0();
        float maxU = sprite.getU1();
        float minV = sprite.getV0();
        float maxV = sprite.getV1();

        // Seeding with the start time gives every frame of one animation the same tint, while each
        // new animation gets a new one. Red and green stay below 0.5, keeping the colour bluish.
        var random = RandomSource.create(bottleAnimStartTime);
        float r = BOTTLE_COLOR_RED_GREEN_DIM * random.nextFloat();
        float g = BOTTLE_COLOR_RED_GREEN_DIM * random.nextFloat();
        float b = 1f * random.nextFloat();
        float alpha = 1f * random.nextFloat();

        VertexConsumer vc = buffers.getBuffer(BOTTLE_NO_DEPTH_RENDER_TYPE);

        Matrix4f mat = poseStack.last().pose();
        // The vertex with the lower y takes maxV, so the sprite appears upright. The value 240 is
        // full block light, so the quad ignores world lighting.
        vc.addVertex(mat, -0.5f, -0.5f, 0.0f).setUv(minU, maxV).setUv2(240, 0).setColor(r, g, b, alpha);
        vc.addVertex(mat, 0.5f, -0.5f, 0.0f).setUv(maxU, maxV).setUv2(240, 0).setColor(r, g, b, alpha);
        vc.addVertex(mat, 0.5f, 0.5f, 0.0f).setUv(maxU, minV).setUv2(240, 0).setColor(r, g, b, alpha);
        vc.addVertex(mat, -0.5f, 0.5f, 0.0f).setUv(minU, minV).setUv2(240, 0).setColor(r, g, b, alpha);

        // The batch is flushed before the depth and cull state is restored, so the quad is drawn
        // under the overridden settings.
        buffers.endBatch();

        RenderSystem.depthFunc(GL11.GL_LEQUAL);
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
    }

    /**
     * The vertex format matches the position, UV, lightmap and colour calls above, and the text
     * shader uses that layout. Colour-only writes and no depth test match the no-depth drawing in
     * renderFrame.
     */
    public static final RenderType BOTTLE_NO_DEPTH_RENDER_TYPE = RenderType.create(
            "caeruleum:bottle",
            DefaultVertexFormat.POSITION_COLOR_TEX_LIGHTMAP,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderType.RENDERTYPE_TEXT_SHADER)
                    .setTextureState(new RenderStateShard.TextureStateShard(
                            TextureAtlas.LOCATION_BLOCKS, false, false))
                    .setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
                    .setDepthTestState(RenderStateShard.NO_DEPTH_TEST)
                    .setLightmapState(RenderStateShard.LIGHTMAP)
                    .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                    .createCompositeState(false)
    );

    public enum BottleAnimation {
        DRINKING,
        GUARDIAN;

        /**
         * Pose operations apply to vertices in reverse order: the 180° Z turn first, then the
         * translate, the X rotation and the scales. The two flips together turn the quad upside
         * down relative to screen axes.
         */
        public void applyTo(PoseStack poseStack, float progress) {
            switch (this) {
                case DRINKING -> {
                    poseStack.scale(2, 2, 1);
                    poseStack.scale(1, -1, -1);
                    // The tilt sweeps from -60° at progress 0 to 90° at progress 1, while the
                    // translate moves y from 1 to 0.5 and z from 1 to 0.
                    poseStack.mulPose(Axis.XP.rotationDegrees(150 * progress - 60));
                    poseStack.translate(0, 1 - progress / 2, 1 - progress);
                    poseStack.mulPose(Axis.ZP.rotationDegrees(180));
                }
                case GUARDIAN -> {
                    poseStack.scale(6, 3, 2);
                    poseStack.scale(1, -1, -1);
                    // The guardian variant is stretched wider and sweeps a full 180°, from -90° to
                    // 90°, at a fixed depth.
                    poseStack.mulPose(Axis.XP.rotationDegrees(180 * progress - 90));
                    poseStack.translate(0, 0, 1);
                    poseStack.mulPose(Axis.ZP.rotationDegrees(180));
                }
            }
        }
    }

    /**
     * The mapping is built on first get(), so registration and the tick handler share one
     * instance. Its default key is G.
     */
    public static final Lazy<KeyMapping> ICE_SHOT_KEYBIND = Lazy.of(() -> new KeyMapping(
            "key.caeruleum.ice_shot",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.misc"
    ));

    public static void registerBindings(RegisterKeyMappingsEvent event) {
        event.register(ICE_SHOT_KEYBIND.get());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (Minecraft.getInstance().player == null) return;
        KeyMapping key = ICE_SHOT_KEYBIND.get();
        // Each click queued since the last tick sends its own packet, so fast presses are not
        // merged.
        while (key.consumeClick()) {
            Minecraft.getInstance().getConnection().send(IceShotPacket.INSTANCE);
        }
    }

    // Client setup

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.ICE_SHOT.get(), IceShotRenderer::new);
    }

}
