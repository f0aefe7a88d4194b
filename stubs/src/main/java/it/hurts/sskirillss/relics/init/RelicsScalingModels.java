// Stand-in for Relics' scaling model registry: ADDITIVE and MULTIPLICATIVE_BASE.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling.ScalingModel;

import java.util.function.Supplier;

public class RelicsScalingModels {
    /** v + m * level with m = (target - max) / maxPoints. */
    private static final ScalingModel ADDITIVE_MODEL = (value, max, target, maxPoints, level) ->
            maxPoints <= 0 ? value : value + (target - max) / maxPoints * level;

    /** v * (1 + m * level) with m = (target / max - 1) / maxPoints. */
    private static final ScalingModel MULTIPLICATIVE_BASE_MODEL = (value, max, target, maxPoints, level) ->
            maxPoints <= 0 || max == 0 ? value : value * (1 + (target / max - 1) / maxPoints * level);

    public static final Supplier<ScalingModel> ADDITIVE = () -> ADDITIVE_MODEL;
    public static final Supplier<ScalingModel> MULTIPLICATIVE_BASE = () -> MULTIPLICATIVE_BASE_MODEL;
}
