// Stand-in: Minecraft's block renderer.
package net.minecraft.client.renderer.block;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.*;
import org.joml.*;

public class BlockRenderDispatcher {
	public final List<Rendered> rendered = new ArrayList<>();

	/**
	 * Records state and copied pose instead of drawing.
	 */
	public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		rendered.add(new Rendered(state, new Matrix4f(poseStack.last().pose())));
	}

	public record Rendered(BlockState state, Matrix4f pose) {
	}
}
