/*
 * Runs a per-tick addiction model on the server. Intoxination and exposure each decay
 * exponentially by their half-life, and ratios of the two give a high strength and a withdrawal
 * strength. Those strengths drive transient attribute modifiers under two fixed ids, random nausea
 * and item drops during withdrawal, and a sync packet to a player whenever either value moves by
 * more than 0.01. consumedDose raises both values; the state lives in the ADDICTION attachment and
 * is changed in place.
 */
package dev.jaltetia.caeruleum.addiction;

import dev.jaltetia.caeruleum.Config;
import dev.jaltetia.caeruleum.advancement.ModCriteriaTriggers;
import dev.jaltetia.caeruleum.registry.ModDataAttachments;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.EffectCures;

public class AddictionSimulation {
    private static final ResourceLocation WITHDRAWAL_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("caeruleum", "withdrawal");
    private static final ResourceLocation HIGH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("caeruleum", "high");
    /**
     * Used both to snap small values to zero and as the change required before a resync; strengths
     * at or below it count as off.
     */
    private static final double PUSH_EPSILON = 0.01d;

    /**
     * Per-tick factor f with f^h = 1/2, i.e. e^(-ln2/h); with h = 6000, f ≈ 0.99988, so the value
     * halves after 6000 ticks.
     */
    private static double intoxDecay() {
        return Math.exp(-Math.log(2d) / Config.INTOX_HALF_LIFE_TICKS.get());
    }

    /**
     * Recomputed on every call, so a changed config value takes effect on the next tick.
     */
    private static double exposureDecay() {
        return Math.exp(-Math.log(2d) / Config.EXPOSURE_HALF_LIFE_TICKS.get());
    }

    public static void simulateAddictionTick(LivingEntity entity) {
        // On clients and while the tick rate is frozen the whole tick is skipped, so neither decay
        // nor symptoms advance.
        if (entity.level().isClientSide || entity.level().tickRateManager().isFrozen()) return;

        AddictionParams addictionParams = entity.getData(ModDataAttachments.ADDICTION);

        // Snapping to exactly 0 stops endless tiny decay and lets the strength formulas reach
        // their neutral values.
        if (addictionParams.intoxination > PUSH_EPSILON) {
            addictionParams.intoxination *= intoxDecay();
        }
        else {
            addictionParams.intoxination = 0d;
        }

        if (addictionParams.exposure > PUSH_EPSILON) {
            addictionParams.exposure *= exposureDecay();
        }
        else {
            addictionParams.exposure = 0d;
        }

        // Default example: intoxination 0 and exposure 60 give withdrawal 60/(0+20) − 1 = 2;
        // intoxination 100 and exposure 40 give high 100/(40+150) ≈ 0.53 and no withdrawal.
        double withdrawal = getWithdrawal(addictionParams);
        double high = getHigh(addictionParams);

        AttributeMap attributes = entity.getAttributes();

        if (withdrawal > PUSH_EPSILON) {
            addictionParams.withdrawal = true;

            // Squashing maps withdrawal into [0,1), so the penalty stays below a full reduction;
            // at base 2, withdrawal 2 gives 0.75, leaving 25% speed.
            double limitedWithdrawal = squash(withdrawal);
            //Set withdrawal attributes
            setModifier(attributes, Attributes.MOVEMENT_SPEED, -limitedWithdrawal, true);
            setModifier(attributes, Attributes.BLOCK_BREAK_SPEED, -limitedWithdrawal, true);
            // A quarter of withdrawal is squashed here, so this penalty grows more slowly than the
            // speed penalties.
            setModifier(attributes, Attributes.SAFE_FALL_DISTANCE, -squash(withdrawal / 4d), true);
            // Not squashed, so burning time grows without limit as withdrawal rises.
            setModifier(attributes, Attributes.BURNING_TIME, withdrawal, true);

            RandomSource random = entity.getRandom();

            //Nausea
            if (random.nextFloat() < withdrawal / Config.NAUSEA_MEAN_TICKS.get()) {
                // Duration scales with strength, e.g. 2 × 200 = 400 ticks; amplifier 0 is the
                // lowest level.
                entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (withdrawal * Config.NAUSEA_DURATION_MULTIPLIER.get()), 0));
            }

            //Drop item in hand
            if (random.nextFloat() < withdrawal / Config.DROP_MEAN_TICKS.get()) {
                InteractionHand hand = random.nextBoolean() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;

                ItemStack stack = entity.getItemInHand(hand);

                if (!stack.isEmpty()) {
                    // nextInt(n) yields 0..n−1, so adding 1 drops between one item and the whole
                    // stack.
                    int count = random.nextInt(stack.getCount()) + 1;
                    // split takes the items out of the held stack, leaving the remainder in the
                    // hand.
                    ItemStack splitStack = stack.split(count);
                    ItemEntity itemEntity = entity.spawnAtLocation(splitStack);
                    if (itemEntity != null) {
                        // Keeps the entity from picking the dropped items straight back up.
                        itemEntity.setDefaultPickUpDelay();
                    }
                }
            }
        }
        else if (addictionParams.withdrawal) {
            addictionParams.withdrawal = false;
            removeModifiers(attributes, WITHDRAWAL_MODIFIER_ID,
                            List.of(Attributes.MOVEMENT_SPEED, Attributes.BLOCK_BREAK_SPEED, Attributes.SAFE_FALL_DISTANCE, Attributes.BURNING_TIME));
        }

        if (high > PUSH_EPSILON) {
            addictionParams.high = true;

            // High modifiers use a different id from withdrawal ones, so both can apply to the
            // same attribute at once.
            setModifier(attributes, Attributes.MOVEMENT_SPEED, high, false);
            setModifier(attributes, Attributes.BLOCK_BREAK_SPEED, high, false);
            setModifier(attributes, Attributes.ATTACK_SPEED, high, false);
            setModifier(attributes, Attributes.ATTACK_DAMAGE, high, false);
            setModifier(attributes, Attributes.ATTACK_KNOCKBACK, high / 2d, false);
            setModifier(attributes, Attributes.JUMP_STRENGTH, high / 2d, false);
            setModifier(attributes, Attributes.SAFE_FALL_DISTANCE, high / 2d, false);
            setModifier(attributes, Attributes.SNEAKING_SPEED, -squash(high), false);
            setModifier(attributes, Attributes.BURNING_TIME, high, false);
            setModifier(attributes, Attributes.FALL_DAMAGE_MULTIPLIER, high / 2d, false);
            setModifier(attributes, Attributes.LUCK, high, false);
        }
        else if (addictionParams.high) {
            addictionParams.high = false;
            removeModifiers(attributes, HIGH_MODIFIER_ID,
                            List.of(Attributes.MOVEMENT_SPEED, Attributes.BLOCK_BREAK_SPEED, Attributes.ATTACK_SPEED,
                                    Attributes.ATTACK_DAMAGE, Attributes.ATTACK_KNOCKBACK, Attributes.JUMP_STRENGTH,
                                    Attributes.SAFE_FALL_DISTANCE, Attributes.SNEAKING_SPEED, Attributes.BURNING_TIME,
                                    Attributes.FALL_DAMAGE_MULTIPLIER, Attributes.LUCK));
        }

        if (entity instanceof ServerPlayer serverPlayer) {
            // Sends only when a value has drifted past the threshold since the last send; the
            // last-sent values are updated before the packet goes out.
            if (Math.abs(addictionParams.intoxination - addictionParams.lastSentIntox) > PUSH_EPSILON
                    || Math.abs(addictionParams.exposure - addictionParams.lastSentExpo) > PUSH_EPSILON) {
                addictionParams.lastSentIntox = addictionParams.intoxination;
                addictionParams.lastSentExpo = addictionParams.exposure;

                // The attachment object itself is the payload; its stream codec writes only the
                // two doubles.
                serverPlayer.connection.send(addictionParams);
            }

            // Outside production, the current values are shown on the action bar, selected by the
            // true overlay flag.
            if (!FMLLoader.isProduction()) {
                serverPlayer.sendSystemMessage(Component.literal("INTOX: " + String.format("%.4f", addictionParams.intoxination) +
                                                                         "\nEXPOS: " + String.format("%.4f", addictionParams.exposure) +
                                                                         "\nWTHDRW: " + String.format("%.6f", withdrawal)), true);
            }
        }
    }

    /**
     * Attributes the entity lacks are skipped instead of causing a failure.
     */
    private static void removeModifiers(AttributeMap attributeMap, ResourceLocation id, List<Holder<Attribute>> attributes) {
        attributes.stream().map(attributeMap::getInstance)
                  .filter(Objects::nonNull)
                  .forEach(attribute -> attribute.removeModifier(id));
    }

    /**
     * A fixed id per state means each call replaces the previous modifier instead of stacking a
     * new one every tick; transient modifiers are not saved with the entity.
     */
    private static void setModifier(AttributeMap attributes, Holder<Attribute> attribute, double multiplier, boolean withdrawal) {
        AttributeInstance attrInst = attributes.getInstance(attribute);
        if (attrInst == null) return;

        AttributeModifier modifier = new AttributeModifier(withdrawal ? WITHDRAWAL_MODIFIER_ID : HIGH_MODIFIER_ID, multiplier,
                                                           AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

        attrInst.addOrUpdateTransientModifier(modifier);
    }

    /**
     * Clears every effect that milk cures, then adds the full dose to intoxination but only
     * EXPOSURE_GAIN of it to exposure: 250 mB at defaults adds 250 and 100.
     */
    public static void consumedDose(LivingEntity entity, int milibuckets) {
        entity.removeEffectsCuredBy(EffectCures.MILK);

        AddictionParams addictionParams = entity.getData(ModDataAttachments.ADDICTION);

        addictionParams.intoxination += milibuckets;
        addictionParams.exposure += milibuckets * Config.EXPOSURE_GAIN.getAsDouble();

        if (entity instanceof ServerPlayer player) {
            ModCriteriaTriggers.CONSUME_CAERULEUM.trigger(player);
        }
    }

    public static double getHigh(AddictionParams addictionParams) {
        // After a first 250 mB dose at defaults: 250/(100 + 250 × 0.6) = 250/250 = 1.0.
        return addictionParams.intoxination / (addictionParams.exposure + 250 * (1 - Config.EXPOSURE_GAIN.getAsDouble()));
    }

    public static double getHigh(Player player) {
        return getHigh(player.getData(ModDataAttachments.ADDICTION));
    }

    public static double getWithdrawal(AddictionParams addictionParams) {
        // Clamped at 0, so withdrawal begins only once exposure exceeds intoxination plus the
        // offset; at defaults, with intoxination 0, exposure above 20 is needed.
        return Math.max(0, addictionParams.exposure / (addictionParams.intoxination + Config.WITHDRAWAL_OFFSET.get()) - 1d);
    }

    public static double getWithdrawal(Player player) {
        return getWithdrawal(player.getData(ModDataAttachments.ADDICTION));
    }

    /**
     * Maps x ≥ 0 into [0,1): 0 gives 0, and at base 2 each unit step halves the remaining gap to
     * 1.
     */
    public static double squash(double value) {
        return 1 - 1 / Math.pow(Config.SQUASH_POWER_BASE.get(), value);
    }
}
