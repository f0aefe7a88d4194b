// Stand-in for Relics' LootEntries: predefined loot entries.
package it.hurts.sskirillss.relics.items.relics.base.data.loot.misc;

public class LootEntries {
    /** Every loot table. */
    public static final LootEntry WILDCARD = new LootEntry("*", 0.01F);
}
