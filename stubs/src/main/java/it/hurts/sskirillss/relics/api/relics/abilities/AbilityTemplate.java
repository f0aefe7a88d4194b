// Stand-in for Relics' AbilityTemplate: one ability's points, max level, modes, stats, rank modifiers and research.
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AbilityTemplate {
    /** The highest relic rank. */
    public static final int MAX_RANK = 5;

    private final AbilityTemplateBuilder b;

    private AbilityTemplate(AbilityTemplateBuilder b) {
        this.b = b;
    }

    public static AbilityTemplateBuilder builder(String id) {
        return new AbilityTemplateBuilder(id);
    }

    public String getId() {
        return b.id;
    }

    public int getRequiredPoints() {
        return b.requiredPoints;
    }

    public int getRequiredLevel() {
        return b.requiredLevel;
    }

    public int getInitialMaxLevel() {
        return b.initialMaxLevel;
    }

    public double getMaxLevelRankModifier() {
        return b.maxLevelRankModifier;
    }

    /** Max level at a relic rank: each rank adds ceil(initialMaxLevel * maxLevelRankModifier). */
    public int getMaxLevel(int rank) {
        int perRank = (int) Math.ceil(b.initialMaxLevel * b.maxLevelRankModifier);
        return b.initialMaxLevel + perRank * Math.max(0, Math.min(rank, MAX_RANK));
    }

    public List<String> getModes() {
        return b.modes;
    }

    public Map<String, AbilityStatTemplate> getStats() {
        return Collections.unmodifiableMap(b.stats);
    }

    public ExperienceSourcesTemplate getExperienceSources() {
        return b.experienceSources;
    }

    public AbilityStatisticTemplate getStatistic() {
        return b.statistic;
    }

    /** Rank modifier id -> the rank it is declared at. */
    public Map<String, Integer> getRankModifiers() {
        return Collections.unmodifiableMap(b.rankModifiers);
    }

    /** Null when the ability needs no research. */
    public ResearchTemplate getResearch() {
        return b.research;
    }

    public static class AbilityTemplateBuilder {
        private final String id;
        private int requiredPoints = 1;
        private int requiredLevel = 0;
        private int initialMaxLevel = 5;
        private double maxLevelRankModifier = 0.25D;
        private List<String> modes = List.of();
        private final Map<String, AbilityStatTemplate> stats = new LinkedHashMap<>();
        private ExperienceSourcesTemplate experienceSources = ExperienceSourcesTemplate.builder().build();
        private AbilityStatisticTemplate statistic = AbilityStatisticTemplate.builder().build();
        private final Map<String, Integer> rankModifiers = new LinkedHashMap<>();
        private ResearchTemplate research;

        private AbilityTemplateBuilder(String id) {
            this.id = id;
        }

        public AbilityTemplateBuilder requiredPoints(int points) {
            this.requiredPoints = points;
            return this;
        }

        public AbilityTemplateBuilder requiredLevel(int level) {
            this.requiredLevel = level;
            return this;
        }

        public AbilityTemplateBuilder initialMaxLevel(int level) {
            this.initialMaxLevel = level;
            return this;
        }

        public AbilityTemplateBuilder maxLevelRankModifier(double modifier) {
            this.maxLevelRankModifier = modifier;
            return this;
        }

        public AbilityTemplateBuilder modes(String... modes) {
            this.modes = List.of(modes);
            return this;
        }

        public AbilityTemplateBuilder stat(AbilityStatTemplate stat) {
            stats.put(stat.getId(), stat);
            return this;
        }

        public AbilityTemplateBuilder experienceSources(ExperienceSourcesTemplate sources) {
            this.experienceSources = sources;
            return this;
        }

        public AbilityTemplateBuilder statistic(AbilityStatisticTemplate statistic) {
            this.statistic = statistic;
            return this;
        }

        public AbilityTemplateBuilder rankModifier(int rank, String id) {
            rankModifiers.put(id, rank);
            return this;
        }

        public AbilityTemplateBuilder research(ResearchTemplate research) {
            this.research = research;
            return this;
        }

        public AbilityTemplate build() {
            return new AbilityTemplate(this);
        }
    }
}
