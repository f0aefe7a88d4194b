// Stand-in for Relics' statistic data: an ability's metrics.
package it.hurts.sskirillss.relics.api.relics.data;

public class StatisticData {
    private final AbilityData ability;

    StatisticData(AbilityData ability) {
        this.ability = ability;
    }

    public AbilityMetricData getMetricData(String id) {
        return new AbilityMetricData(ability, id);
    }
}
