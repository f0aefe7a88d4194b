// Stand-in for Relics' AbilityStatisticTemplate: the metrics an ability tracks.
package it.hurts.sskirillss.relics.api.relics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbilityStatisticTemplate {
    private final Map<String, AbilityMetricTemplate> metrics;

    private AbilityStatisticTemplate(Map<String, AbilityMetricTemplate> metrics) {
        this.metrics = Collections.unmodifiableMap(metrics);
    }

    public static AbilityStatisticTemplateBuilder builder() {
        return new AbilityStatisticTemplateBuilder();
    }

    public Map<String, AbilityMetricTemplate> getMetrics() {
        return metrics;
    }

    public static class AbilityStatisticTemplateBuilder {
        private final Map<String, AbilityMetricTemplate> metrics = new LinkedHashMap<>();

        public AbilityStatisticTemplateBuilder metric(AbilityMetricTemplate metric) {
            metrics.put(metric.getId(), metric);
            return this;
        }

        public AbilityStatisticTemplate build() {
            return new AbilityStatisticTemplate(new LinkedHashMap<>(metrics));
        }
    }
}
