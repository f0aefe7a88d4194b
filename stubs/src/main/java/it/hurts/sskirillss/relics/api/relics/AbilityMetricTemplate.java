// Stand-in for Relics' AbilityMetricTemplate: one tracked metric, its display format and visibility.
package it.hurts.sskirillss.relics.api.relics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class AbilityMetricTemplate {
    private final String id;
    private final Function<Double, ?> formatter;
    private final Map<String, VisibilityState> visibility;

    private AbilityMetricTemplate(String id, Function<Double, ?> formatter, Map<String, VisibilityState> visibility) {
        this.id = id;
        this.formatter = formatter;
        this.visibility = Collections.unmodifiableMap(visibility);
    }

    public static AbilityMetricTemplateBuilder builder(String id) {
        return new AbilityMetricTemplateBuilder(id);
    }

    public String getId() {
        return id;
    }

    /** The value as the relic screen shows it. */
    public String format(double value) {
        return String.valueOf(formatter.apply(value));
    }

    /** Visibility before each named rank modifier is enabled. */
    public Map<String, VisibilityState> getRankModifierVisibility() {
        return visibility;
    }

    public static class AbilityMetricTemplateBuilder {
        private final String id;
        private Function<Double, ?> formatter = value -> value;
        private final Map<String, VisibilityState> visibility = new LinkedHashMap<>();

        private AbilityMetricTemplateBuilder(String id) {
            this.id = id;
        }

        public AbilityMetricTemplateBuilder formatValue(Function<Double, ?> formatter) {
            this.formatter = formatter;
            return this;
        }

        public AbilityMetricTemplateBuilder rankModifierVisibilityState(String rankModifier, VisibilityState state) {
            visibility.put(rankModifier, state);
            return this;
        }

        public AbilityMetricTemplate build() {
            return new AbilityMetricTemplate(id, formatter, new LinkedHashMap<>(visibility));
        }
    }
}
