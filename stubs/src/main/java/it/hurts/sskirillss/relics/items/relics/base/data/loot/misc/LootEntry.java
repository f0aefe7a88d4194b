// Stand-in for Relics' loot entry.
package it.hurts.sskirillss.relics.items.relics.base.data.loot.misc;

public class LootEntry {
}
