/*
 * Defines a wearable relic with one ability, zinc_stasis. The ability has on and off modes, rank
 * modifiers at ranks 1 and 3, and gains experience from the take_damage source. Only the relic
 * template, fixed item properties and an empty slot modifier are set up here.
 */
package com.prirotix.createrelicsplus.item;

import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourceTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourcesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.init.RelicsScalingModels;
import it.hurts.sskirillss.relics.items.misc.CreativeContentConstructor;
import it.hurts.sskirillss.relics.items.relics.base.WearableRelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.RelicSlotModifier;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;
import it.hurts.sskirillss.relics.utils.MathUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ZincWardItem extends WearableRelicItem {

    public ZincWardItem() {
        // Every instance gets a stack size of one and fire resistance, so the constructor takes no
        // properties.
        super(new Item.Properties().stacksTo(1).fireResistant());
    }

    /**
     * Empty, so no creative tab entries are added from here.
     */
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {}

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // stasis_duration rolls 60 to 80, scales additively toward 140 and is shown divided by 20
        // to one decimal, so a roll of 70 displays as 3.5. explosion_radius rolls 2.0 to 3.0,
        // scales toward 6.0 and is shown to one decimal. The research tree links each outer star
        // to centre star 4, plus star 2 to star 1 and star 3 to star 2. Leveling starts at a cost
        // of 150 with a step of 200, and loot uses the wildcard entry.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("zinc_stasis")
                                .requiredPoints(1)
                                .initialMaxLevel(11)
                                .modes("on", "off")
                                .rankModifier(1, "stasis_base")
                                .rankModifier(3, "zinc_shatter")

                                .stat(AbilityStatTemplate.builder("stasis_duration")
                                        .initialValue(60.0, 80.0) // 3 сек -> 4 сек (60->80 тиков)
                                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 140.0) // 7 сек (140 тиков)
                                        .formatValue(value -> MathUtils.round(value / 20.0, 1))
                                        .build())

                                .stat(AbilityStatTemplate.builder("explosion_radius")
                                        .initialValue(2.0, 3.0)
                                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 6.0)
                                        .formatValue(value -> MathUtils.round(value, 1))
                                        .build())

                                // Получение опыта за получение урона
                                .experienceSources(ExperienceSourcesTemplate.builder()
                                        .source(ExperienceSourceTemplate.builder("take_damage").build())
                                        .build())

                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 11)  // Верх
                                        .star(1, 6, 17)   // Лево
                                        .star(2, 11, 22)  // Низ
                                        .star(3, 16, 17)  // Право
                                        .star(4, 11, 17)  // Центр
                                        .link(0, 4).link(1, 4).link(2, 4).link(3, 4) // Центровые связи
                                        .link(2, 1).link(3, 2)
                                        .build())
                                .build())
                        .build())

                .leveling(LevelingTemplate.builder()
                        .initialCost(150.0)
                        .step(200.0)
                        .build())
                .loot(LootTemplate.builder()
                        .entry(LootEntries.WILDCARD)
                        .build())
                .build();
    }

    @Override
    public RelicSlotModifier getSlotModifiers(LivingEntity entity, ItemStack stack) {
        // Returns a modifier built with nothing set, so wearing the ward changes no slots.
        return RelicSlotModifier.builder().build();
    }
}
