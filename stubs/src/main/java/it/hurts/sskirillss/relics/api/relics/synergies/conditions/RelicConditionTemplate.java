// Stand-in for Relics' RelicConditionTemplate and builder: a partner relic.
package it.hurts.sskirillss.relics.api.relics.synergies.conditions;

import it.hurts.sskirillss.relics.api.relics.container.RelicContainer;
import net.minecraft.world.item.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RelicConditionTemplate {
    public final Supplier<? extends Item> relic;
    public RelicContainer container;
    public final List<String> abilities = new ArrayList<>();

    private RelicConditionTemplate(Supplier<? extends Item> relic) {
        this.relic = relic;
    }

    public static RelicConditionTemplate builder(Supplier<? extends Item> relic) {
        return new RelicConditionTemplate(relic);
    }

    public RelicConditionTemplate container(RelicContainer container) {
        this.container = container;
        return this;
    }

    public RelicConditionTemplate condition(AbilityConditionTemplate condition) {
        abilities.add(condition.ability);
        return this;
    }

    public RelicConditionTemplate build() {
        return this;
    }
}
