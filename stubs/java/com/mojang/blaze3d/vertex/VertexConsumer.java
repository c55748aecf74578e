// Stand-in: Mojang's vertex consumer.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * Only four methods are declared; Mojang's interface also has setNormal, setOverlay and setLight,
 * among others.
 */
public interface VertexConsumer {
	VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);

	VertexConsumer setUv(float u, float v);

	VertexConsumer setUv2(int u, int v);

	VertexConsumer setColor(float red, float green, float blue, float alpha);
}
