// Stand-in for Relics' LootEntries.
package it.hurts.sskirillss.relics.items.relics.base.data.loot.misc;

public class LootEntries {
    public static final LootEntry WILDCARD = new LootEntry();
}
