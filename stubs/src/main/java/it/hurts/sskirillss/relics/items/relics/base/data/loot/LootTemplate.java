// Stand-in for Relics' LootTemplate and builder (not kept).
package it.hurts.sskirillss.relics.items.relics.base.data.loot;

import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntry;

public class LootTemplate {
    public static LootTemplate builder() {
        return new LootTemplate();
    }

    public LootTemplate entry(LootEntry entry) {
        return this;
    }

    public LootTemplate build() {
        return this;
    }
}
