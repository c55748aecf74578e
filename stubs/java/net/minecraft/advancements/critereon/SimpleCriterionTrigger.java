// Stand-in: Minecraft's simple trigger.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.*;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> {
	public abstract Codec<T> codec();

	/**
	 * Grants matching advancements outright by rescanning JSON; Minecraft tests per-player
	 * criterion listeners instead.
	 */
	protected void trigger(ServerPlayer player, Predicate<T> predicate) {
		ResourceLocation id = BuiltInRegistries.TRIGGER_TYPES.getKey(this);
		player.server.advancements.forEach((advancement, json) -> {
			for (Map.Entry<String, JsonElement> criterion : json.getAsJsonObject("criteria").entrySet()) {
				JsonObject body = criterion.getValue().getAsJsonObject();
				if (ResourceLocation.parse(body.get("trigger").getAsString()).equals(id)
						&& predicate.test(codec().decode(new Gson().fromJson(body.get("conditions"), Map.class)))) {
					player.advancements.add(advancement);
				}
			}
		});
	}

	public interface SimpleInstance {
	}
}
