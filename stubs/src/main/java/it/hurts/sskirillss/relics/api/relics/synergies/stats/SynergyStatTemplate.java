// Stand-in for Relics' SynergyStatTemplate: a synergy stat's threshold range and display format.
package it.hurts.sskirillss.relics.api.relics.synergies.stats;

import java.util.function.Function;

public class SynergyStatTemplate {
    private final String id;
    private final double min;
    private final double max;
    private final Function<Double, ?> formatter;

    private SynergyStatTemplate(String id, double min, double max, Function<Double, ?> formatter) {
        this.id = id;
        this.min = min;
        this.max = max;
        this.formatter = formatter;
    }

    public static SynergyStatTemplateBuilder builder(String id) {
        return new SynergyStatTemplateBuilder(id);
    }

    public String getId() {
        return id;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public String format(double value) {
        return String.valueOf(formatter.apply(value));
    }

    public static class SynergyStatTemplateBuilder {
        private final String id;
        private double min;
        private double max;
        private Function<Double, ?> formatter = value -> value;

        private SynergyStatTemplateBuilder(String id) {
            this.id = id;
        }

        public SynergyStatTemplateBuilder thresholdValue(double min, double max) {
            this.min = min;
            this.max = max;
            return this;
        }

        public SynergyStatTemplateBuilder formatValue(Function<Double, ?> formatter) {
            this.formatter = formatter;
            return this;
        }

        public SynergyStatTemplate build() {
            return new SynergyStatTemplate(id, min, max, formatter);
        }
    }
}
