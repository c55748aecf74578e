// Stand-in: Minecraft's buffer source.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	// Each vertex is kept as {x, y, z, u, v, light, red, green, blue, alpha}, its position through the pose.
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, List<float[]>> pending = new LinkedHashMap<>();
		public final List<float[]> drawn = new ArrayList<>();

		public VertexConsumer getBuffer(RenderType type) {
			List<float[]> vertices = pending.computeIfAbsent(type, key -> new ArrayList<>());
			return new VertexConsumer() {
				public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
					Vector3f position = pose.transformPosition(new Vector3f(x, y, z));
					vertices.add(new float[] {position.x, position.y, position.z, 0, 0, 0, 0, 0, 0, 0});
					return this;
				}

				public VertexConsumer setUv(float u, float v) {
					return set(3, u, v);
				}

				public VertexConsumer setUv2(int u, int v) {
					return set(5, u | v << 16);
				}

				public VertexConsumer setColor(float red, float green, float blue, float alpha) {
					return set(6, red, green, blue, alpha);
				}

				private VertexConsumer set(int index, float... values) {
					System.arraycopy(values, 0, vertices.get(vertices.size() - 1), index, values.length);
					return this;
				}
			};
		}

		/**
		 * Moves pending vertices into drawn instead of drawing them on the GPU.
		 */
		public void endBatch() {
			pending.values().forEach(drawn::addAll);
			pending.clear();
		}
	}
}
