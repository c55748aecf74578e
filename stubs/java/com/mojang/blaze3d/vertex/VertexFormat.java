// Stand-in: Mojang's vertex format.
package com.mojang.blaze3d.vertex;

public final class VertexFormat {
	public enum Mode {
		QUADS
	}
}
