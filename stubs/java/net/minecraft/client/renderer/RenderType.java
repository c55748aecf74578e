// Stand-in: Minecraft's render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public class RenderType extends RenderStateShard {
	/**
	 * Ignores every argument and returns an empty type; builder setters below likewise store
	 * nothing.
	 */
	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
									boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new RenderType();
	}

	public static final class CompositeState {
		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			public Builder setShaderState(RenderStateShard shard) {
				return this;
			}

			public Builder setTextureState(RenderStateShard shard) {
				return this;
			}

			public Builder setTransparencyState(RenderStateShard shard) {
				return this;
			}

			public Builder setDepthTestState(RenderStateShard shard) {
				return this;
			}

			public Builder setLightmapState(RenderStateShard shard) {
				return this;
			}

			public Builder setWriteMaskState(RenderStateShard shard) {
				return this;
			}

			public CompositeState createCompositeState(boolean outline) {
				return new CompositeState();
			}
		}
	}
}
