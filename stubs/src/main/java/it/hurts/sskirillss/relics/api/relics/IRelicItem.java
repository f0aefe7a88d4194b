// Stand-in for Relics' IRelicItem: an item with a relic template and per-stack relic data.
package it.hurts.sskirillss.relics.api.relics;

import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IRelicItem {
    /** The relic's abilities, leveling and loot; built by the item. */
    RelicTemplate constructDefaultRelicTemplate();

    /** A view over the relic state stored on the stack, computed from this item's template. */
    default RelicData getRelicData(LivingEntity entity, ItemStack stack) {
        return new RelicData(this, entity, stack);
    }
}
