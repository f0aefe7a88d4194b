// Stand-in for Relics' AbilityStatTemplate and builder: range and scaling.
package it.hurts.sskirillss.relics.api.relics.abilities.stats;

import it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling.ScalingModel;

import java.util.function.Function;

public class AbilityStatTemplate {
    public final String id;
    public double min;
    public double max;
    public ScalingModel model;
    public double target;

    private AbilityStatTemplate(String id) {
        this.id = id;
    }

    public static AbilityStatTemplate builder(String id) {
        return new AbilityStatTemplate(id);
    }

    public AbilityStatTemplate initialValue(double min, double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public AbilityStatTemplate targetValue(ScalingModel model, double target) {
        this.model = model;
        this.target = target;
        return this;
    }

    public AbilityStatTemplate formatValue(Function<Double, ?> formatter) {
        return this;
    }

    public AbilityStatTemplate build() {
        return this;
    }
}
