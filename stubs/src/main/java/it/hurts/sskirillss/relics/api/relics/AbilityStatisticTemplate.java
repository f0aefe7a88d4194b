// Stand-in for Relics' AbilityStatisticTemplate and builder: metric ids.
package it.hurts.sskirillss.relics.api.relics;

import java.util.HashSet;
import java.util.Set;

public class AbilityStatisticTemplate {
    public final Set<String> metrics = new HashSet<>();

    public static AbilityStatisticTemplate builder() {
        return new AbilityStatisticTemplate();
    }

    public AbilityStatisticTemplate metric(AbilityMetricTemplate metric) {
        metrics.add(metric.id);
        return this;
    }

    public AbilityStatisticTemplate build() {
        return this;
    }
}
