// Stand-in for Relics' RelicTemplate: abilities and leveling (loot not kept).
package it.hurts.sskirillss.relics.api.relics;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;

public class RelicTemplate {
    public AbilitiesTemplate abilities = AbilitiesTemplate.builder().build();
    public LevelingTemplate leveling = LevelingTemplate.builder().build();

    public static RelicTemplateBuilder builder() {
        return new RelicTemplateBuilder();
    }

    public static class RelicTemplateBuilder {
        private final RelicTemplate template = new RelicTemplate();

        public RelicTemplateBuilder abilities(AbilitiesTemplate abilities) {
            template.abilities = abilities;
            return this;
        }

        public RelicTemplateBuilder leveling(LevelingTemplate leveling) {
            template.leveling = leveling;
            return this;
        }

        public RelicTemplateBuilder loot(LootTemplate loot) {
            return this;
        }

        public RelicTemplate build() {
            return template;
        }
    }
}
