// Stand-in for Relics' SynergyStatTemplate and builder: a range.
package it.hurts.sskirillss.relics.api.relics.synergies.stats;

import java.util.function.Function;

public class SynergyStatTemplate {
    public final String id;
    public double min;
    public double max;

    private SynergyStatTemplate(String id) {
        this.id = id;
    }

    public static SynergyStatTemplate builder(String id) {
        return new SynergyStatTemplate(id);
    }

    public SynergyStatTemplate thresholdValue(double min, double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public SynergyStatTemplate formatValue(Function<Double, ?> formatter) {
        return this;
    }

    public SynergyStatTemplate build() {
        return this;
    }
}
