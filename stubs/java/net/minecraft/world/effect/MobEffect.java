// Stand-in: Minecraft's status effect.
package net.minecraft.world.effect;

import java.util.*;

import net.neoforged.neoforge.common.EffectCures.EffectCure;

public record MobEffect(Set<EffectCure> cures) {
}
