// Stand-in for Relics' LootTemplate: the loot tables a relic can generate in.
package it.hurts.sskirillss.relics.items.relics.base.data.loot;

import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntry;

import java.util.ArrayList;
import java.util.List;

public class LootTemplate {
    private final List<LootEntry> entries;

    private LootTemplate(List<LootEntry> entries) {
        this.entries = List.copyOf(entries);
    }

    public static LootTemplateBuilder builder() {
        return new LootTemplateBuilder();
    }

    public List<LootEntry> getEntries() {
        return entries;
    }

    public static class LootTemplateBuilder {
        private final List<LootEntry> entries = new ArrayList<>();

        public LootTemplateBuilder entry(LootEntry entry) {
            entries.add(entry);
            return this;
        }

        public LootTemplate build() {
            return new LootTemplate(entries);
        }
    }
}
