/*
 * Advancement trigger whose one-argument trigger passes the player to
 * SimpleCriterionTrigger.trigger with a test that ignores the instance; codec() returns the unit
 * codec of the stateless TriggerInstance record.
 */
package dev.jaltetia.caeruleum.advancement;

import com.mojang.serialization.Codec;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * Fires on every dose taken. Its criterion has no conditions, so every instance matches.
 */
public class ConsumeCaeruleumTrigger extends SimpleCriterionTrigger<ConsumeCaeruleumTrigger.TriggerInstance> {
    @Override
    public @NotNull Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player) {
        this.trigger(player, instance -> true);
    }

    public record TriggerInstance() implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * Codec.unit yields this single instance for any input, so a criterion needs no fields.
         */
        public static final Codec<TriggerInstance> CODEC = Codec.unit(new TriggerInstance());
    }
}
