// Stand-in for Relics' LevelingTemplate: the experience cost of each relic level.
package it.hurts.sskirillss.relics.items.relics.base.data.leveling;

public class LevelingTemplate {
    private final double initialCost;
    private final double step;

    private LevelingTemplate(double initialCost, double step) {
        this.initialCost = initialCost;
        this.step = step;
    }

    public static LevelingTemplateBuilder builder() {
        return new LevelingTemplateBuilder();
    }

    public double getInitialCost() {
        return initialCost;
    }

    public double getStep() {
        return step;
    }

    /** Experience needed to go from level to level + 1. */
    public double getCost(int level) {
        return initialCost + step * level;
    }

    public static class LevelingTemplateBuilder {
        private double initialCost = 100.0D;
        private double step = 100.0D;

        public LevelingTemplateBuilder initialCost(double initialCost) {
            this.initialCost = initialCost;
            return this;
        }

        public LevelingTemplateBuilder step(double step) {
            this.step = step;
            return this;
        }

        public LevelingTemplate build() {
            return new LevelingTemplate(initialCost, step);
        }
    }
}
