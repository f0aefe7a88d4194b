// Stand-in for Relics' ExperienceSourcesTemplate and builder (not kept).
package it.hurts.sskirillss.relics.api.relics.abilities;

public class ExperienceSourcesTemplate {
    public static ExperienceSourcesTemplate builder() {
        return new ExperienceSourcesTemplate();
    }

    public ExperienceSourcesTemplate source(ExperienceSourceTemplate source) {
        return this;
    }

    public ExperienceSourcesTemplate build() {
        return this;
    }
}
