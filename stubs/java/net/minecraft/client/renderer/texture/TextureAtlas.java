// Stand-in: Minecraft's texture atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public final class TextureAtlas {
	public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
}
