/*
 * Declares gauntlets whose Relics template combines an ability with a synergy tied to another
 * relic. The "kinetic_overload" ability has on/off modes, two additively scaled stats, mining as
 * its experience source and two separate four-star research loops. The "kinetic_resonance" synergy
 * needs CogwheelHeartItem worn in a Curios slot with its "kinetic_generation" ability, and carries
 * a bonus multiplier threshold. The template is built in steps: the ability goes on the abilities
 * builder, the synergy is assembled and attached, and then everything is wrapped with leveling and
 * loot.
 */
package com.prirotix.createrelicsplus.item;

import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourceTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourcesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.SynergyTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.conditions.AbilityConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.conditions.RelicConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;
import it.hurts.sskirillss.relics.init.RelicsRelicContainers;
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

public class CrushingGauntletsItem extends WearableRelicItem {
    public CrushingGauntletsItem() {
        // Unlike the other relics, properties are fixed here: one item per stack, and the item
        // survives fire.
        super(new Item.Properties().stacksTo(1).fireResistant());
    }

    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {}

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        RelicTemplate.RelicTemplateBuilder baseBuilder = RelicTemplate.builder();
        AbilitiesTemplate.AbilitiesTemplateBuilder abilitiesTemplateBuilder = AbilitiesTemplate.builder();
        // The ability costs one point, caps at level 11 and unlocks rank modifiers at ranks 1 and
        // 5. bonus_damage starts between 1 and 2 and mining_efficiency between 10 and 20; both
        // scale additively toward 8 and 100. In the research layout every link stays within its
        // own group of four stars, so each group forms a closed loop.
        abilitiesTemplateBuilder.ability(AbilityTemplate.builder("kinetic_overload")
                .requiredPoints(1)
                .initialMaxLevel(11)
                .modes("on", "off")
                .rankModifier(1, "overload_base")
                .rankModifier(5, "crushing_strike")
                .stat(AbilityStatTemplate.builder("bonus_damage")
                        .initialValue(1.0D, 2.0D)
                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 8.0D)
                        .formatValue(v -> MathUtils.round(v, 0))
                        .build())
                .stat(AbilityStatTemplate.builder("mining_efficiency")
                        .initialValue(10.0D, 20.0D)
                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 100.0D)
                        .formatValue(v -> MathUtils.round(v, 0))
                        .build())
                .experienceSources(ExperienceSourcesTemplate.builder()
                        .source(ExperienceSourceTemplate.builder("mine_blocks").build())
                        .build())
                .research(ResearchTemplate.builder()
                        .star(0, 6, 7).star(1, 1, 12).star(2, 6, 17).star(3, 10, 12) // Outer square
                        .star(4, 12, 12).star(5, 16, 7).star(6, 21, 12).star(7, 16, 17) // Inner square
                        .link(0, 1).link(1, 2).link(2, 3).link(3, 0) // Outer links
                        .link(4, 5).link(5, 6).link(6, 7).link(7, 4) // Inner links
                        .build())
                .build());
        // bonus_multiplier uses a threshold range of 2.0 to 3.0 rather than a scaled stat, shown
        // to one decimal. The same name, "kinetic_resonance", is used as a rank modifier in
        // CogwheelHeartItem.
        SynergyTemplate.SynergyTemplateBuilder synergyTemplateBuilder = SynergyTemplate.builder("kinetic_resonance")
                .modes("enabled", "disabled")
                .stat(SynergyStatTemplate.builder("bonus_multiplier")
                        .thresholdValue(2.0D, 3.0D)
                        .formatValue(v -> MathUtils.round(v, 1))
                        .build());
        // The item is passed as a method reference to the registry entry, so it is resolved when
        // the builder calls it and not while this line runs. The result is reassigned so that the
        // builder returned by condition is the one that gets built.
        synergyTemplateBuilder = synergyTemplateBuilder.condition(RelicConditionTemplate.builder(ModItems.COGWHEEL_HEART::get)
                .container(RelicsRelicContainers.CURIOS.get())
                .condition(AbilityConditionTemplate.builder("kinetic_generation").build())
                .build());
        // This has to happen before abilitiesTemplateBuilder.build() below, or the synergy would
        // be missing from the template.
        abilitiesTemplateBuilder.synergy(synergyTemplateBuilder.build());
        // Leveling starts at a cost of 100 and rises by 150 per level; loot uses the wildcard
        // entry.
        return baseBuilder.abilities(abilitiesTemplateBuilder.build())
                .leveling(LevelingTemplate.builder().initialCost(100.0D).step(150.0D).build())
                .loot(LootTemplate.builder().entry(LootEntries.WILDCARD).build())
                .build();
    }

    public RelicSlotModifier getSlotModifiers(LivingEntity entity, ItemStack stack) {
        // Returns a modifier built with no entries set.
        return RelicSlotModifier.builder().build();
    }
}
