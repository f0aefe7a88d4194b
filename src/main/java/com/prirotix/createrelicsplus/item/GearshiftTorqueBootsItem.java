/*
 * Declares boots whose Relics template defines a four-gear "torque_transmission" ability and an
 * on/off "handbrake" ability. getGearMode is the static bridge from item data to a gear number: it
 * reads the mode stored for "torque_transmission" on a given stack and maps it to 1 to 4. The mode
 * strings it compares must match those declared in constructDefaultRelicTemplate; renaming one on
 * either side makes that gear read as the fallback. The slot modifier and creative-tab hooks add
 * nothing.
 */
package com.prirotix.createrelicsplus.item;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;
import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.init.RelicsScalingModels;
import it.hurts.sskirillss.relics.items.misc.CreativeContentConstructor;
import it.hurts.sskirillss.relics.items.misc.ICreativeTabContent;
import it.hurts.sskirillss.relics.items.relics.base.WearableRelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.RelicSlotModifier;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GearshiftTorqueBootsItem extends WearableRelicItem implements ICreativeTabContent {
    /**
     * Properties come from the caller unchanged.
     */
    public GearshiftTorqueBootsItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Empty, so no creative tab entries are added here.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    public RelicSlotModifier getSlotModifiers(LivingEntity entity, ItemStack stack) {
        // Returns a modifier built with no entries set.
        return RelicSlotModifier.builder().build();
    }

    /**
     * Reads the current gear from the mode of the torque_transmission ability.
     * Defaults to gear 2 if the stack is not these boots or the data is missing.
     */
    public static int getGearMode(LivingEntity entity, ItemStack stack) {
        // The pattern binding gives the boots instance needed for getRelicData; any other item
        // goes straight to the fallback.
        if (stack.getItem() instanceof GearshiftTorqueBootsItem bootsItem) {
            RelicData relicData = bootsItem.getRelicData(entity, stack);
            // Null relic data or null ability data also fall through to the fallback instead of
            // throwing.
            if (relicData != null && relicData.getAbilitiesData() != null) {
                AbilityData abilityData = relicData.getAbilitiesData().getAbilityData("torque_transmission");
                if (abilityData != null) {
                    // A null mode is harmless, because the comparisons below call equals on the
                    // literals.
                    String currentMode = abilityData.getMode();
                    // "gear_2" is not tested, because it and any unrecognised mode already reach
                    // return 2; for example "gear_3" returns 3, while "gear_2", "gear_5" or null
                    // return 2.
                    if ("gear_1".equals(currentMode)) return 1;
                    if ("gear_3".equals(currentMode)) return 3;
                    if ("gear_4".equals(currentMode)) return 4;
                }
            }
        }
        // The fallback matches "gear_2", the second of the declared modes.
        return 2;
    }

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // torque_efficiency starts between 1.0 and 1.2 and scales toward 2.0, with no custom
        // formatter. The RPM metric uses intValue, which truncates a Double, so 37.9 shows as "37
        // RPM". Neither ability declares an experience source. handbrake caps at level 1 and its
        // two research stars use indices 1 and 2, joined by one link. Leveling starts at 100 and
        // rises by 150.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("torque_transmission")
                                .requiredPoints(1)
                                .initialMaxLevel(5)
                                .modes("gear_1", "gear_2", "gear_3", "gear_4")
                                .stat(AbilityStatTemplate.builder("torque_efficiency")
                                        .initialValue(1.0D, 1.2D)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 2.0D)
                                        .build())
                                .statistic(AbilityStatisticTemplate.builder()
                                        .metric(AbilityMetricTemplate.builder("current_movement_rpm")
                                                .formatValue(value -> value.intValue() + " RPM")
                                                .build())
                                        .build())
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 15)
                                        .star(1, 5, 15)
                                        .star(2, 17, 15)
                                        .star(3, 5, 10)
                                        .star(4, 11, 10)
                                        .star(5, 17, 10)
                                        .star(6, 17, 20)
                                        .link(0, 1)
                                        .link(0, 2)
                                        .link(1, 3)
                                        .link(0, 4)
                                        .link(2, 5)
                                        .link(2, 6)
                                        .build())
                                .build())
                        .ability(AbilityTemplate.builder("handbrake")
                                .requiredPoints(1)
                                .initialMaxLevel(1)
                                .modes("on", "off")
                                .research(ResearchTemplate.builder()
                                        .star(1, 11, 10)
                                        .star(2, 11, 15)
                                        .link(1, 2)
                                        .build())
                                .build())
                        .build())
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
