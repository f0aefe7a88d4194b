// Stand-in for Relics' AbilityMetricData: one metric's value stored on the stack.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;

public class AbilityMetricData {
    private final AbilityData ability;
    private final String id;
    private final AbilityMetricTemplate template;

    AbilityMetricData(AbilityData ability, String id, AbilityMetricTemplate template) {
        this.ability = ability;
        this.id = id;
        this.template = template;
    }

    public String getId() {
        return id;
    }

    public boolean isDeclared() {
        return template != null;
    }

    public double getValue() {
        if (template == null) return 0;
        return RelicStorage.read(ability.getRelicData().getStack(), "abilities", ability.getId(), "metrics").getDouble(id);
    }

    public void setValue(double value) {
        if (template == null) return;
        RelicStorage.edit(ability.getRelicData().getStack(), tag -> tag.putDouble(id, value),
                "abilities", ability.getId(), "metrics");
    }

    public void addValue(double amount) {
        setValue(getValue() + amount);
    }

    /** The value as the relic screen shows it ("0" style text for an undeclared metric). */
    public String getFormattedValue() {
        return template == null ? String.valueOf(0.0D) : template.format(getValue());
    }
}
