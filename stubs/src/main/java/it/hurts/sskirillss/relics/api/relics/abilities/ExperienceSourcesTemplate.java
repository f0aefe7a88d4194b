// Stand-in for Relics' ExperienceSourcesTemplate: the named ways an ability gains experience.
package it.hurts.sskirillss.relics.api.relics.abilities;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExperienceSourcesTemplate {
    private final Map<String, ExperienceSourceTemplate> sources;

    private ExperienceSourcesTemplate(Map<String, ExperienceSourceTemplate> sources) {
        this.sources = Collections.unmodifiableMap(sources);
    }

    public static ExperienceSourcesTemplateBuilder builder() {
        return new ExperienceSourcesTemplateBuilder();
    }

    public Map<String, ExperienceSourceTemplate> getSources() {
        return sources;
    }

    public static class ExperienceSourcesTemplateBuilder {
        private final Map<String, ExperienceSourceTemplate> sources = new LinkedHashMap<>();

        public ExperienceSourcesTemplateBuilder source(ExperienceSourceTemplate source) {
            sources.put(source.getId(), source);
            return this;
        }

        public ExperienceSourcesTemplate build() {
            return new ExperienceSourcesTemplate(new LinkedHashMap<>(sources));
        }
    }
}
