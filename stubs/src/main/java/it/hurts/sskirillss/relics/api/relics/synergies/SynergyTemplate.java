// Stand-in for Relics' SynergyTemplate: a bonus unlocked by wearing partner relics, with modes, stats and conditions.
package it.hurts.sskirillss.relics.api.relics.synergies;

import it.hurts.sskirillss.relics.api.relics.synergies.conditions.RelicConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SynergyTemplate {
    private final String id;
    private final List<String> modes;
    private final Map<String, SynergyStatTemplate> stats;
    private final List<RelicConditionTemplate> conditions;

    private SynergyTemplate(SynergyTemplateBuilder b) {
        this.id = b.id;
        this.modes = b.modes;
        this.stats = Collections.unmodifiableMap(new LinkedHashMap<>(b.stats));
        this.conditions = List.copyOf(b.conditions);
    }

    public static SynergyTemplateBuilder builder(String id) {
        return new SynergyTemplateBuilder(id);
    }

    public String getId() {
        return id;
    }

    public List<String> getModes() {
        return modes;
    }

    public Map<String, SynergyStatTemplate> getStats() {
        return stats;
    }

    public List<RelicConditionTemplate> getConditions() {
        return conditions;
    }

    public static class SynergyTemplateBuilder {
        private final String id;
        private List<String> modes = List.of();
        private final Map<String, SynergyStatTemplate> stats = new LinkedHashMap<>();
        private final List<RelicConditionTemplate> conditions = new ArrayList<>();

        private SynergyTemplateBuilder(String id) {
            this.id = id;
        }

        public SynergyTemplateBuilder modes(String... modes) {
            this.modes = List.of(modes);
            return this;
        }

        public SynergyTemplateBuilder stat(SynergyStatTemplate stat) {
            stats.put(stat.getId(), stat);
            return this;
        }

        public SynergyTemplateBuilder condition(RelicConditionTemplate condition) {
            conditions.add(condition);
            return this;
        }

        public SynergyTemplate build() {
            return new SynergyTemplate(this);
        }
    }
}
