// Stand-in for Relics' ExperienceSourceTemplate: one experience source and its visibility per rank modifier.
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.VisibilityState;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExperienceSourceTemplate {
    private final String id;
    private final Map<String, VisibilityState> visibility;

    private ExperienceSourceTemplate(String id, Map<String, VisibilityState> visibility) {
        this.id = id;
        this.visibility = Collections.unmodifiableMap(visibility);
    }

    public static ExperienceSourceTemplateBuilder builder(String id) {
        return new ExperienceSourceTemplateBuilder(id);
    }

    public String getId() {
        return id;
    }

    public Map<String, VisibilityState> getRankModifierVisibility() {
        return visibility;
    }

    public static class ExperienceSourceTemplateBuilder {
        private final String id;
        private final Map<String, VisibilityState> visibility = new LinkedHashMap<>();

        private ExperienceSourceTemplateBuilder(String id) {
            this.id = id;
        }

        public ExperienceSourceTemplateBuilder rankModifierVisibilityState(String rankModifier, VisibilityState state) {
            visibility.put(rankModifier, state);
            return this;
        }

        public ExperienceSourceTemplate build() {
            return new ExperienceSourceTemplate(id, new LinkedHashMap<>(visibility));
        }
    }
}
