/*
 * Builds a server config spec whose values tune the addiction simulation: decay half-lives,
 * exposure gained per dose, the withdrawal threshold, mean intervals for random withdrawal
 * symptoms and the base of the curve that caps some symptoms. Every value is defined on one shared
 * builder, and SPEC is built from it last.
 */
package dev.jaltetia.caeruleum;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * 20 ticks per second × 60 × 5 = 6000 ticks; the lower bound of 1 keeps the half-life nonzero,
     * since the decay factor divides by it.
     */
    public static final ModConfigSpec.IntValue INTOX_HALF_LIFE_TICKS = BUILDER
            .comment("Intoxication half-life in ticks (default 5 minutes).")
            .defineInRange("intoxicationHalfLifeTicks", 20 * 60 * 5, 1, Integer.MAX_VALUE);

    /**
     * Defaults to 24000 ticks, four times the intoxication half-life, so exposure outlasts a dose
     * and opens the gap that produces withdrawal.
     */
    public static final ModConfigSpec.IntValue EXPOSURE_HALF_LIFE_TICKS = BUILDER
            .comment("Exposure half-life in ticks (default 20 minutes).")
            .defineInRange("exposureHalfLifeTicks", 20 * 60 * 20, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue EXPOSURE_GAIN = BUILDER
            .comment("Exposure gained per millibucket absorbed (0..1).")
            .defineInRange("exposureGain", 0.4d, 0d, 1d);

    /**
     * The lower bound of 1 keeps the withdrawal denominator positive even after intoxination snaps
     * to zero.
     */
    public static final ModConfigSpec.DoubleValue WITHDRAWAL_OFFSET = BUILDER
            .comment("Minimum exposure above intoxination to start having withdrawal effects.")
            .defineInRange("withdrawalOffset", 20d, 1d, Double.MAX_VALUE);

    /**
     * The lower bound of 1 prevents division by zero in the per-tick nausea chance.
     */
    public static final ModConfigSpec.IntValue NAUSEA_MEAN_TICKS = BUILDER
            .comment("Mean interval (ticks) between nausea episodes while in withdrawal.")
            .defineInRange("nauseaMeanTicks", 20 * 120, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue NAUSEA_DURATION_MULTIPLIER = BUILDER
            .comment("Nausea duration multiplier from withdrawal strength.")
            .defineInRange("nauseaDurationMultiplier", 200d, 1d, Double.MAX_VALUE);

    public static final ModConfigSpec.IntValue DROP_MEAN_TICKS = BUILDER
            .comment("Mean interval (ticks) between involuntary item drops while in withdrawal.")
            .defineInRange("dropMeanTicks", 20 * 30, 1, Integer.MAX_VALUE);

    /**
     * The bound just above 1 keeps the curve rising; with a base of exactly 1, every squashed
     * value would be 0.
     */
    public static final ModConfigSpec.DoubleValue SQUASH_POWER_BASE = BUILDER
            .comment("Base of the squash curve 1 - 1/a^x for capped symptoms: the higher the base,",
                     "the sooner a symptom hits its cap.")
            .defineInRange("squashPowerBase", 2d, 1d + 1e-4, Double.MAX_VALUE);

    /**
     * Built after all define calls, so a value declared below this line would be missing from the
     * spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
