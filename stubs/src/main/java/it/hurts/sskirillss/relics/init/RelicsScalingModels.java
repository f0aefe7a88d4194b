// Stand-in for Relics' scaling models.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling.ScalingModel;

import java.util.function.Supplier;

public class RelicsScalingModels {
    public static final Supplier<ScalingModel> ADDITIVE = () -> (value, max, target, maxPoints, level) ->
            value + (target - max) / maxPoints * level;

    public static final Supplier<ScalingModel> MULTIPLICATIVE_BASE = () -> (value, max, target, maxPoints, level) ->
            value * (1 + (target / max - 1) / maxPoints * level);
}
