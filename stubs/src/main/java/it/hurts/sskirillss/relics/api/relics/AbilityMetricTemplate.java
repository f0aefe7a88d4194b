// Stand-in for Relics' AbilityMetricTemplate and builder: a metric id.
package it.hurts.sskirillss.relics.api.relics;

import java.util.function.Function;

public class AbilityMetricTemplate {
    public final String id;

    private AbilityMetricTemplate(String id) {
        this.id = id;
    }

    public static AbilityMetricTemplate builder(String id) {
        return new AbilityMetricTemplate(id);
    }

    public AbilityMetricTemplate formatValue(Function<Double, ?> formatter) {
        return this;
    }

    public AbilityMetricTemplate rankModifierVisibilityState(String rankModifier, VisibilityState state) {
        return this;
    }

    public AbilityMetricTemplate build() {
        return this;
    }
}
