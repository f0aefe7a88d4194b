// Stand-in for Relics' synergy stat data: a value between the threshold bounds by partner progress.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;

public class SynergyStatData {
    private final SynergyStatTemplate template;
    private final double progress;

    SynergyStatData(SynergyStatTemplate template, double progress) {
        this.template = template;
        this.progress = progress;
    }

    public String getId() {
        return template.getId();
    }

    /** min + (max - min) * progress. */
    public double getValue() {
        return template.getMin() + (template.getMax() - template.getMin()) * progress;
    }

    public String getFormattedValue() {
        return template.format(getValue());
    }
}
