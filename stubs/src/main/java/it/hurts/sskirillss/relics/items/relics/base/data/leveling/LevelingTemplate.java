// Stand-in for Relics' LevelingTemplate and builder: level costs.
package it.hurts.sskirillss.relics.items.relics.base.data.leveling;

public class LevelingTemplate {
    public double initialCost = 100;
    public double step = 100;

    public static LevelingTemplate builder() {
        return new LevelingTemplate();
    }

    public LevelingTemplate initialCost(double initialCost) {
        this.initialCost = initialCost;
        return this;
    }

    public LevelingTemplate step(double step) {
        this.step = step;
        return this;
    }

    public LevelingTemplate build() {
        return this;
    }
}
