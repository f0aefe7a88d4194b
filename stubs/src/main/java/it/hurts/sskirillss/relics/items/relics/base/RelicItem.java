// Stand-in for Relics' RelicItem.
package it.hurts.sskirillss.relics.items.relics.base;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import net.minecraft.world.item.Item;

public abstract class RelicItem extends Item implements IRelicItem {
    public RelicItem() {
        this(new Item.Properties().stacksTo(1));
    }

    public RelicItem(Item.Properties properties) {
        super(properties);
    }
}
