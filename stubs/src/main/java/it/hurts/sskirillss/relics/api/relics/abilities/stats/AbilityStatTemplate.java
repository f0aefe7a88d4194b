// Stand-in for Relics' AbilityStatTemplate: a stat's initial range, scaling toward a target and display format.
package it.hurts.sskirillss.relics.api.relics.abilities.stats;

import it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling.ScalingModel;

import java.util.function.Function;

public class AbilityStatTemplate {
    private final AbilityStatTemplateBuilder b;

    private AbilityStatTemplate(AbilityStatTemplateBuilder b) {
        this.b = b;
    }

    public static AbilityStatTemplateBuilder builder(String id) {
        return new AbilityStatTemplateBuilder(id);
    }

    public String getId() {
        return b.id;
    }

    public double getInitialMin() {
        return b.min;
    }

    public double getInitialMax() {
        return b.max;
    }

    /** Null when the stat does not scale with the ability's level. */
    public ScalingModel getScalingModel() {
        return b.model;
    }

    public double getTargetValue() {
        return b.target;
    }

    /** The value as the relic screen shows it. */
    public String format(double value) {
        return String.valueOf(b.formatter.apply(value));
    }

    public static class AbilityStatTemplateBuilder {
        private final String id;
        private double min;
        private double max;
        private ScalingModel model;
        private double target;
        private Function<Double, ?> formatter = value -> value;

        private AbilityStatTemplateBuilder(String id) {
            this.id = id;
        }

        public AbilityStatTemplateBuilder initialValue(double min, double max) {
            this.min = min;
            this.max = max;
            return this;
        }

        public AbilityStatTemplateBuilder targetValue(ScalingModel model, double target) {
            this.model = model;
            this.target = target;
            return this;
        }

        public AbilityStatTemplateBuilder formatValue(Function<Double, ?> formatter) {
            this.formatter = formatter;
            return this;
        }

        public AbilityStatTemplate build() {
            return new AbilityStatTemplate(this);
        }
    }
}
