// Stand-in for Relics' IRelicItem: an item with a relic template and stack data.
package it.hurts.sskirillss.relics.api.relics;

import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IRelicItem {
    RelicTemplate constructDefaultRelicTemplate();

    default RelicData getRelicData(LivingEntity entity, ItemStack stack) {
        return new RelicData(this, entity, stack);
    }
}
