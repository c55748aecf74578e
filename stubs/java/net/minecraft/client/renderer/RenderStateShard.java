// Stand-in: Minecraft's render state parts.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class RenderStateShard {
	public static final RenderStateShard RENDERTYPE_TEXT_SHADER = new RenderStateShard();
	public static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard();
	public static final RenderStateShard NO_DEPTH_TEST = new RenderStateShard();
	public static final RenderStateShard LIGHTMAP = new RenderStateShard();
	public static final RenderStateShard COLOR_WRITE = new RenderStateShard();

	public static class TextureStateShard extends RenderStateShard {
		/**
		 * Ignores texture, blur and mipmap; shards here hold no state.
		 */
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
		}
	}
}
