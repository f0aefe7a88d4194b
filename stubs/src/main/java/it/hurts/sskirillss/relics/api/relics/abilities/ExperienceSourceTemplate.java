// Stand-in for Relics' ExperienceSourceTemplate and builder (not kept).
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.VisibilityState;

public class ExperienceSourceTemplate {
    public static ExperienceSourceTemplate builder(String id) {
        return new ExperienceSourceTemplate();
    }

    public ExperienceSourceTemplate rankModifierVisibilityState(String rankModifier, VisibilityState state) {
        return this;
    }

    public ExperienceSourceTemplate build() {
        return this;
    }
}
