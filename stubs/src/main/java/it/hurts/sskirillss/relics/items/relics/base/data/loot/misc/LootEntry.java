// Stand-in for Relics' loot entry: a loot table id pattern ("*" matches every table) and a chance.
package it.hurts.sskirillss.relics.items.relics.base.data.loot.misc;

public record LootEntry(String tablePattern, float chance) {
    public boolean matches(String lootTable) {
        if (tablePattern.equals("*")) return true;
        if (tablePattern.endsWith("*")) return lootTable.startsWith(tablePattern.substring(0, tablePattern.length() - 1));
        return tablePattern.equals(lootTable);
    }
}
