/*
 * Declares a wearable relic whose only behaviour here is its Relics template; the constructor just
 * passes properties through and the creative-tab hook is empty. The template has one ability,
 * "kinetic_generation", with two stats: a rotation speed and an impulse duration shown in seconds.
 * It also sets an experience source, a "machines_powered" metric, rank modifiers at ranks 1 and 3,
 * a six-star research layout, leveling and wildcard loot. The ability name "kinetic_generation" is
 * the one that CrushingGauntletsItem's synergy condition looks up on this relic.
 */
package com.prirotix.createrelicsplus.item;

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

import net.minecraft.world.item.Item;

public class CogwheelHeartItem extends WearableRelicItem implements ICreativeTabContent {
    /**
     * Item properties come entirely from the caller; nothing is added or overridden here.
     */
    public CogwheelHeartItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Empty, so no creative tab entries are added through this hook.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // rotation_speed starts between 48 and 64 and scales multiplicatively toward 256, rounded
        // to whole numbers. impulse_duration is divided by 20, Minecraft's tick rate, before
        // rounding to one decimal, so a stored 60 displays as 3.0 and 20 as 1.0. The metric rounds
        // and then casts to int, giving a plain integer string. In the research graph, star 0
        // branches to 1 and 2, each side climbs through 3 or 4, and both sides meet at star 5.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("kinetic_generation")
                                .initialMaxLevel(5)
                                .stat(AbilityStatTemplate.builder("rotation_speed")
                                        .initialValue(48.0D, 64.0D)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 256.0D)
                                        .formatValue(value -> MathUtils.round(value, 0))
                                        .build())
                                .stat(AbilityStatTemplate.builder("impulse_duration")
                                        .initialValue(15.0D, 20.0D)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 60.0D)
                                        .formatValue(value -> MathUtils.round(value / 20.0D, 1))
                                        .build())
                                .experienceSources(ExperienceSourcesTemplate.builder()
                                        .source(ExperienceSourceTemplate.builder("kinetic_trigger").build())
                                        .build())
                                .statistic(AbilityStatisticTemplate.builder()
                                        .metric(AbilityMetricTemplate.builder("machines_powered")
                                                .formatValue(amount -> String.valueOf((int) MathUtils.round(amount.doubleValue(), 0)))
                                                .build())
                                        .build())
                                .rankModifier(1, "kinetic_resonance")
                                .rankModifier(3, "energy_overcharge")
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 25)
                                        .star(1, 2, 15)
                                        .star(2, 20, 15)
                                        .star(3, 5, 7)
                                        .star(4, 18, 7)
                                        .star(5, 11, 12)
                                        .link(0, 1)
                                        .link(0, 2)
                                        .link(1, 3)
                                        .link(2, 4)
                                        .link(3, 5)
                                        .link(4, 5)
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
