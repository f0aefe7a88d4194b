// Stand-in for Relics' RelicData: a view over one stack's relic state.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.init.RelicsDataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.function.Consumer;

public class RelicData {
    final RelicTemplate template;
    final LivingEntity entity;
    final ItemStack stack;

    public RelicData(IRelicItem item, LivingEntity entity, ItemStack stack) {
        this.template = item.constructDefaultRelicTemplate();
        this.entity = entity;
        this.stack = stack;
    }

    public AbilitiesData getAbilitiesData() {
        return new AbilitiesData(this);
    }

    public LevelingData getLevelingData() {
        return new LevelingData(this);
    }

    /** True when the relic has stats and every stat of every ability has quality 10. */
    public boolean isVisuallyFlawless() {
        boolean any = false;
        for (AbilityTemplate ability : template.abilities.abilities.values()) {
            AbilityData data = new AbilityData(this, ability);
            for (String stat : ability.stats.keySet()) {
                any = true;
                if (data.getStatData(stat).getQuality() < 10) return false;
            }
        }
        return any;
    }

    // {rank, level, experience, abilities: {id: {level, mode, researched, stats, metrics}}, synergies: {id: {mode}}};
    // reads copy it, edits set a new tag.
    CompoundTag read(String... path) {
        CompoundTag stored = stack.get(RelicsDataComponents.RELIC_DATA);
        CompoundTag tag = stored == null ? new CompoundTag() : stored.copy();
        for (String key : path) tag = tag.getCompound(key);
        return tag;
    }

    void edit(Consumer<CompoundTag> op, String... path) {
        if (stack.isEmpty()) return;
        CompoundTag root = read();
        CompoundTag tag = root;
        for (String key : path) {
            if (!tag.contains(key)) tag.put(key, new CompoundTag());
            tag = tag.getCompound(key);
        }
        op.accept(tag);
        stack.set(RelicsDataComponents.RELIC_DATA, root);
    }
}
