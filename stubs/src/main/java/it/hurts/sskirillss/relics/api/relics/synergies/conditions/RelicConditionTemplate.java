// Stand-in for Relics' RelicConditionTemplate: a partner relic that must be worn, where, and which of its abilities must be unlocked.
package it.hurts.sskirillss.relics.api.relics.synergies.conditions;

import it.hurts.sskirillss.relics.api.relics.container.RelicContainer;
import it.hurts.sskirillss.relics.init.RelicsRelicContainers;
import net.minecraft.world.item.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RelicConditionTemplate {
    private final Supplier<? extends Item> relic;
    private final RelicContainer container;
    private final List<AbilityConditionTemplate> conditions;

    private RelicConditionTemplate(Supplier<? extends Item> relic, RelicContainer container, List<AbilityConditionTemplate> conditions) {
        this.relic = relic;
        this.container = container;
        this.conditions = List.copyOf(conditions);
    }

    /** The supplier is resolved only when the condition is evaluated. */
    public static RelicConditionTemplateBuilder builder(Supplier<? extends Item> relic) {
        return new RelicConditionTemplateBuilder(relic);
    }

    public Item getRelic() {
        return relic.get();
    }

    public RelicContainer getContainer() {
        return container;
    }

    public List<AbilityConditionTemplate> getConditions() {
        return conditions;
    }

    public static class RelicConditionTemplateBuilder {
        private final Supplier<? extends Item> relic;
        private RelicContainer container;
        private final List<AbilityConditionTemplate> conditions = new ArrayList<>();

        private RelicConditionTemplateBuilder(Supplier<? extends Item> relic) {
            this.relic = relic;
        }

        public RelicConditionTemplateBuilder container(RelicContainer container) {
            this.container = container;
            return this;
        }

        public RelicConditionTemplateBuilder condition(AbilityConditionTemplate condition) {
            conditions.add(condition);
            return this;
        }

        public RelicConditionTemplate build() {
            return new RelicConditionTemplate(relic, container != null ? container : RelicsRelicContainers.CURIOS.get(), conditions);
        }
    }
}
