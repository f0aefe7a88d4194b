// Stand-in for Relics' RelicTemplate: a relic's declared abilities, leveling and loot.
package it.hurts.sskirillss.relics.api.relics;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;

public class RelicTemplate {
    private final AbilitiesTemplate abilities;
    private final LevelingTemplate leveling;
    private final LootTemplate loot;

    private RelicTemplate(AbilitiesTemplate abilities, LevelingTemplate leveling, LootTemplate loot) {
        this.abilities = abilities;
        this.leveling = leveling;
        this.loot = loot;
    }

    public static RelicTemplateBuilder builder() {
        return new RelicTemplateBuilder();
    }

    public AbilitiesTemplate getAbilities() {
        return abilities;
    }

    public LevelingTemplate getLeveling() {
        return leveling;
    }

    public LootTemplate getLoot() {
        return loot;
    }

    public static class RelicTemplateBuilder {
        private AbilitiesTemplate abilities = AbilitiesTemplate.builder().build();
        private LevelingTemplate leveling = LevelingTemplate.builder().build();
        private LootTemplate loot = LootTemplate.builder().build();

        public RelicTemplateBuilder abilities(AbilitiesTemplate abilities) {
            this.abilities = abilities;
            return this;
        }

        public RelicTemplateBuilder leveling(LevelingTemplate leveling) {
            this.leveling = leveling;
            return this;
        }

        public RelicTemplateBuilder loot(LootTemplate loot) {
            this.loot = loot;
            return this;
        }

        public RelicTemplate build() {
            return new RelicTemplate(abilities, leveling, loot);
        }
    }
}
