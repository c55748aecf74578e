// Stand-in: Minecraft's status effects the mod gives.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.core.*;
import net.neoforged.neoforge.common.*;

public final class MobEffects {
	public static final Holder<MobEffect> CONFUSION = Holder.direct(new MobEffect(Set.of(EffectCures.MILK)));
}
