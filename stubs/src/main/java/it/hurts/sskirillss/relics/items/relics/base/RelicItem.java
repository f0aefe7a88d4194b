// Stand-in for Relics' RelicItem: a single-stack item carrying relic data.
package it.hurts.sskirillss.relics.items.relics.base;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import net.minecraft.world.item.Item;

public abstract class RelicItem extends Item implements IRelicItem {
    /** Stack size 1. */
    public RelicItem() {
        this(new Item.Properties().stacksTo(1));
    }

    public RelicItem(Item.Properties properties) {
        super(properties);
    }
}
