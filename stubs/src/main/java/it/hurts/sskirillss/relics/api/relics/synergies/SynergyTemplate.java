// Stand-in for Relics' SynergyTemplate: modes, stats and partner conditions.
package it.hurts.sskirillss.relics.api.relics.synergies;

import it.hurts.sskirillss.relics.api.relics.synergies.conditions.RelicConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SynergyTemplate {
    public final String id;
    public List<String> modes = List.of();
    public final Map<String, SynergyStatTemplate> stats = new HashMap<>();
    public final List<RelicConditionTemplate> conditions = new ArrayList<>();

    private SynergyTemplate(String id) {
        this.id = id;
    }

    public static SynergyTemplateBuilder builder(String id) {
        return new SynergyTemplateBuilder(new SynergyTemplate(id));
    }

    public static class SynergyTemplateBuilder {
        private final SynergyTemplate template;

        private SynergyTemplateBuilder(SynergyTemplate template) {
            this.template = template;
        }

        public SynergyTemplateBuilder modes(String... modes) {
            template.modes = List.of(modes);
            return this;
        }

        public SynergyTemplateBuilder stat(SynergyStatTemplate stat) {
            template.stats.put(stat.id, stat);
            return this;
        }

        public SynergyTemplateBuilder condition(RelicConditionTemplate condition) {
            template.conditions.add(condition);
            return this;
        }

        public SynergyTemplate build() {
            return template;
        }
    }
}
