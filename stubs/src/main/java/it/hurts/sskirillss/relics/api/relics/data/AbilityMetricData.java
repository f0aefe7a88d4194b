// Stand-in for Relics' AbilityMetricData: a metric's value on the stack.
package it.hurts.sskirillss.relics.api.relics.data;

public class AbilityMetricData {
    private final AbilityData ability;
    private final String id;

    AbilityMetricData(AbilityData ability, String id) {
        this.ability = ability;
        this.id = id;
    }

    private boolean declared() {
        return ability.template.statistic.metrics.contains(id);
    }

    public double getValue() {
        return declared() ? ability.tag().getCompound("metrics").getDouble(id) : 0;
    }

    public void setValue(double value) {
        if (declared()) ability.edit(tag -> tag.putDouble(id, value), "metrics");
    }

    public void addValue(double amount) {
        setValue(getValue() + amount);
    }
}
