// Stand-in for Relics' statistic data: an ability's tracked metrics.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;

public class StatisticData {
    private final AbilityData ability;

    StatisticData(AbilityData ability) {
        this.ability = ability;
    }

    /** Never throws: an undeclared metric reads 0 and ignores writes. */
    public AbilityMetricData getMetricData(String id) {
        AbilityMetricTemplate template = ability.getTemplate().getStatistic().getMetrics().get(id);
        return new AbilityMetricData(ability, id, template);
    }
}
