/*
 * Defines a wearable relic that Create's own goggle checks accept as goggles, besides its Relics
 * data. The constructor registers a predicate with Create's GogglesItem: a player counts as
 * wearing goggles when this item is in the head slot or in any Curios slot.
 * constructDefaultRelicTemplate describes the relic for the Relics library: one ability,
 * "kinetic_scanning", with one stat, one experience source, a "seconds_scanned" metric, rank
 * modifiers, a research constellation, leveling costs and a loot entry. No other state is kept in
 * the class.
 */
package com.prirotix.createrelicsplus.item;

import com.simibubi.create.content.equipment.goggles.GogglesItem;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;
import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourceTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourcesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.init.RelicsScalingModels;
import it.hurts.sskirillss.relics.items.misc.CreativeContentConstructor;
import it.hurts.sskirillss.relics.items.misc.ICreativeTabContent;
import it.hurts.sskirillss.relics.items.relics.base.WearableRelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;
import it.hurts.sskirillss.relics.utils.MathUtils;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

public class ChiefGogglesItem extends WearableRelicItem implements ICreativeTabContent {
    public ChiefGogglesItem(Item.Properties properties) {
        // The predicate is registered on each construction and captures this instance, so the
        // identity checks below compare against the registered item object and not against any
        // other GogglesItem.
        super(properties);
        
        // Register as actual goggles for Create mechanics compatibility
        GogglesItem.addIsWearingPredicate(player -> {
            // The head slot is checked first, so the Curios lookup is skipped when the goggles are
            // worn as a helmet.
            if (player.getItemBySlot(EquipmentSlot.HEAD).getItem() == this) return true;
            // getCuriosInventory returns an Optional, and orElse(false) makes a player with no
            // Curios inventory count as not wearing them. findFirstCurio searches every curio
            // slot, so the item counts in whichever slot it sits.
            return CuriosApi.getCuriosInventory(player).map(inv -> inv.findFirstCurio(stack -> stack.getItem() == this).isPresent()).orElse(false);
        });
    }

    /**
     * Left empty, so this item adds nothing through the creative content constructor.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    /**
     * Builds the relic data from scratch each time it is called.
     */
    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // The two initialValue arguments are equal, so scan_efficiency starts at 1.0 with no
        // spread before scaling toward 1.0. Stat values are rounded to whole numbers for display.
        // The metric string also rounds first and then casts, so 12.6 shows as "13". Rank
        // modifiers unlock at ranks 1 and 2. The research stars are indexed 0 to 8 with grid
        // coordinates, and every link joins two declared indices. Star 0 is the hub, linking to 1,
        // 2, 4 and 5. Levels start at 100 and grow by 50 per level.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("kinetic_scanning")
                                .initialMaxLevel(5)
                                .stat(AbilityStatTemplate.builder("scan_efficiency")
                                        .initialValue(1.0D, 1.0D)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 1.0D)
                                        .formatValue(value -> MathUtils.round(value, 0))
                                        .build())
                                .experienceSources(ExperienceSourcesTemplate.builder()
                                        .source(ExperienceSourceTemplate.builder("kinetic_trigger").build())
                                        .build())
                                .statistic(AbilityStatisticTemplate.builder() // Seconds scanned statistic
                                        .metric(AbilityMetricTemplate.builder("seconds_scanned") // Custom metric for scanning time
                                                .formatValue(amount -> String.valueOf((int) MathUtils.round(amount.doubleValue(), 0)))
                                                .build())
                                        .build())
                                .rankModifier(1, "rank_speed_view") // Speed view
                                .rankModifier(2, "rank_network_view") // Network view
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 13)
                                        .star(1, 15, 9)
                                        .star(2, 15, 17)
                                        .star(3, 19, 13)
                                        .star(4, 8, 9)
                                        .star(5, 8, 17)
                                        .star(6, 4, 13)
                                        .star(7, 2, 7)
                                        .star(8, 17, 7)
                                        .link(0, 1)
                                        .link(1, 3)
                                        .link(2, 3)
                                        .link(8, 3)
                                        .link(0, 2)
                                        .link(0, 4)
                                        .link(4, 6)
                                        .link(5, 6)
                                        .link(0, 5)
                                        .link(7, 6)
                                        .build())
                                .build())
                        .build())
                .leveling(LevelingTemplate.builder()
                        .initialCost(100.0D)
                        .step(50.0D)
                        .build())
                .loot(LootTemplate.builder()
                        .entry(LootEntries.WILDCARD)
                        .build())
                .build();
    }
}
