// Stand-in for Relics' RelicData: a view over one stack's relic state, computed from its item's template.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class RelicData {
    private static final Map<IRelicItem, RelicTemplate> TEMPLATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final IRelicItem item;
    private final LivingEntity entity;
    private final ItemStack stack;

    public RelicData(IRelicItem item, LivingEntity entity, ItemStack stack) {
        this.item = item;
        this.entity = entity;
        this.stack = stack;
    }

    /** The item's template, built once per item. */
    public RelicTemplate getTemplate() {
        return TEMPLATES.computeIfAbsent(item, IRelicItem::constructDefaultRelicTemplate);
    }

    public IRelicItem getItem() {
        return item;
    }

    /** The wearer the view was made for; may be null. */
    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getStack() {
        return stack;
    }

    public AbilitiesData getAbilitiesData() {
        return new AbilitiesData(this);
    }

    public LevelingData getLevelingData() {
        return new LevelingData(this);
    }

    /** True when the relic has stats and every stat of every ability has the top quality (10). */
    public boolean isVisuallyFlawless() {
        boolean any = false;
        AbilitiesData abilities = getAbilitiesData();
        for (AbilityTemplate ability : getTemplate().getAbilities().getAbilities().values()) {
            AbilityData data = abilities.getAbilityData(ability.getId());
            for (String stat : ability.getStats().keySet()) {
                any = true;
                if (data.getStatData(stat).getQuality() < StatData.MAX_QUALITY) return false;
            }
        }
        return any;
    }
}
