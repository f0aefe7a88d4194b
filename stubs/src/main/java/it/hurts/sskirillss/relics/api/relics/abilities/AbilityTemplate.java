// Stand-in for Relics' AbilityTemplate and builder: what the relic's builders declare.
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbilityTemplate {
    public final String id;
    public int requiredPoints = 1;
    public int initialMaxLevel = 5;
    public double maxLevelRankModifier = 0.25D;
    public List<String> modes = List.of();
    public final Map<String, AbilityStatTemplate> stats = new HashMap<>();
    public AbilityStatisticTemplate statistic = new AbilityStatisticTemplate();
    public final Map<String, Integer> rankModifiers = new HashMap<>();
    public boolean hasResearchStars;

    private AbilityTemplate(String id) {
        this.id = id;
    }

    public static AbilityTemplate builder(String id) {
        return new AbilityTemplate(id);
    }

    /** Each rank (0..5) adds ceil(initialMaxLevel * maxLevelRankModifier). */
    public int getMaxLevel(int rank) {
        return initialMaxLevel + (int) Math.ceil(initialMaxLevel * maxLevelRankModifier) * rank;
    }

    public AbilityTemplate requiredPoints(int points) {
        requiredPoints = points;
        return this;
    }

    public AbilityTemplate initialMaxLevel(int level) {
        initialMaxLevel = level;
        return this;
    }

    public AbilityTemplate maxLevelRankModifier(double modifier) {
        maxLevelRankModifier = modifier;
        return this;
    }

    public AbilityTemplate modes(String... modes) {
        this.modes = List.of(modes);
        return this;
    }

    public AbilityTemplate stat(AbilityStatTemplate stat) {
        stats.put(stat.id, stat);
        return this;
    }

    public AbilityTemplate experienceSources(ExperienceSourcesTemplate sources) {
        return this;
    }

    public AbilityTemplate statistic(AbilityStatisticTemplate statistic) {
        this.statistic = statistic;
        return this;
    }

    public AbilityTemplate rankModifier(int rank, String id) {
        rankModifiers.put(id, rank);
        return this;
    }

    public AbilityTemplate research(ResearchTemplate research) {
        hasResearchStars = research.hasStars;
        return this;
    }

    public AbilityTemplate build() {
        return this;
    }
}
