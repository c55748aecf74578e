// Stand-in: Minecraft's typed key.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
