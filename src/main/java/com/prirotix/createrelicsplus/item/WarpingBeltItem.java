package com.prirotix.createrelicsplus.item;

import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.items.misc.CreativeContentConstructor;
import it.hurts.sskirillss.relics.items.misc.ICreativeTabContent;
import it.hurts.sskirillss.relics.items.relics.base.WearableRelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;

import net.minecraft.world.item.Item;

/**
 * Wearable relic with no abilities yet; it levels and drops as loot like the other relics.
 */
public class WarpingBeltItem extends WearableRelicItem implements ICreativeTabContent {
    /**
     * Abilities, leveling and loot all come from the template below.
     */
    public WarpingBeltItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Left empty, so this relic adds no extra stacks to the creative tab.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    /**
     * Declares no abilities, so the relic's max level is 0. Leveling starts at 100 with a step of
     * 150, as for the cogwheel heart.
     */
    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // Leveling still holds the costs even though, with no abilities, there is nothing to
        // level. Loot uses the single wildcard entry.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder().build())
                .leveling(LevelingTemplate.builder()
                        .initialCost(100.0D)
                        .step(150.0D)
                        .build())
                .loot(LootTemplate.builder()
                        .entry(LootEntries.WILDCARD)
                        .build())
                .build();
    }
}
