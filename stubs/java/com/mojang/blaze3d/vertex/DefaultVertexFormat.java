// Stand-in: Mojang's vertex formats.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
	public static final VertexFormat POSITION_COLOR_TEX_LIGHTMAP = new VertexFormat();
}
