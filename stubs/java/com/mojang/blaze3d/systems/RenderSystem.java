// Stand-in: Mojang's render system.
package com.mojang.blaze3d.systems;

/**
 * Every method has an empty body here, so no blend, cull or depth state changes, unlike Mojang's
 * RenderSystem, which sets OpenGL state.
 */
public final class RenderSystem {
	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableCull() {
	}

	public static void enableCull() {
	}

	public static void depthFunc(int function) {
	}

	public static void depthMask(boolean write) {
	}
}
