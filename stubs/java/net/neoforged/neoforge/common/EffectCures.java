// Stand-in: NeoForge's effect cures.
package net.neoforged.neoforge.common;

public final class EffectCures {
	public static final EffectCure MILK = new EffectCure("milk");

	public record EffectCure(String name) {
	}
}
