/*
 * Draws an ice-shot entity as a trail of up to 16 spinning, shrinking ice blocks laid out behind
 * it, opposite its velocity. The trail grows with age times speed, up to 3.5 blocks. Ice, packed
 * ice and blue ice cycle by index.
 */
package dev.jaltetia.caeruleum.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.jaltetia.caeruleum.entity.IceShotEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class IceShotRenderer extends EntityRenderer<IceShotEntity> {

    private static final BlockState[] ICE_STATES = {
            Blocks.ICE.defaultBlockState(),
            Blocks.PACKED_ICE.defaultBlockState(),
            Blocks.BLUE_ICE.defaultBlockState()
    };

    private static final int CUBE_COUNT = 16;

    public IceShotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void render(IceShotEntity entity, float yaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int light) {
        Vec3 vel = entity.getDeltaMovement();
        double speed = vel.length();
        // Below this speed there is no usable direction to normalise, so the entity is not drawn
        // at all.
        if (speed < 0.01) return;

        Vec3 dir = vel.normalize();
        float age = entity.tickCount + partialTick;

        poseStack.pushPose();

        BlockRenderDispatcher blockRenderer = Minecraft.getInstance().getBlockRenderer();
        // Trail length example: with speed 0.5 at age 2, the trail is 1.0. Cube 4 sits at 0.875
        // and is drawn, while cube 5 at about 1.09 ends the loop, so five cubes show.
        float trail = Math.min(age * (float) speed, 3.5f);

        for (int i = 0; i < CUBE_COUNT; i++) {
            float t = (float) i / CUBE_COUNT;
            if (t * 3.5f > trail) break;

            Vec3 offset = dir.scale(-t * 3.5);
            // Size falls linearly from 0.5 at the head to about 0.27 at the last cube.
            float scale = 0.5f - t * 0.25f;

            poseStack.pushPose();
            poseStack.translate(offset.x, offset.y, offset.z);

            // Different per-axis rates and per-index offsets keep the cubes tumbling out of step
            // with one another.
            float rotX = (age * 13 + i * 47) % 360;
            float rotY = (age * 7 + i * 31) % 360;
            float rotZ = (age * 11 + i * 53) % 360;
            poseStack.mulPose(Axis.XP.rotationDegrees(rotX));
            poseStack.mulPose(Axis.YP.rotationDegrees(rotY));
            poseStack.mulPose(Axis.ZP.rotationDegrees(rotZ));
            poseStack.scale(scale, scale, scale);

            blockRenderer.renderSingleBlock(ICE_STATES[i % ICE_STATES.length], poseStack, buffer, light, OverlayTexture.NO_OVERLAY);

            poseStack.popPose();
        }

        poseStack.popPose();
    }

    @Override
    public ResourceLocation getTextureLocation(IceShotEntity entity) {
        // Blocks are drawn through block models, so the block atlas is the matching texture.
        return TextureAtlas.LOCATION_BLOCKS;
    }

}
