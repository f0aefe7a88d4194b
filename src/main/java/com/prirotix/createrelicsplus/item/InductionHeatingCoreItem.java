/*
 * Declares a wearable relic that keeps a heat charge counter in the stack's custom data component,
 * beside its Relics template. getHeatCharges and setHeatCharges are the static accessors for that
 * "HeatCharges" integer; a missing value reads as 0 and writes are clamped to at least 0. The
 * template defines an on/off "induction_smelting" ability whose experience comes from smelting and
 * heat absorption, with an "items_smelted" metric and a rank modifier at rank 3.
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

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class InductionHeatingCoreItem extends WearableRelicItem implements ICreativeTabContent {
    /**
     * Properties come from the caller unchanged.
     */
    public InductionHeatingCoreItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Empty, so no creative tab entries are added here.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    public static int getHeatCharges(ItemStack stack) {
        // A stack with no custom data is read through CustomData.EMPTY, so a fresh stack needs no
        // special case.
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // copyTag gives a copy, so reading never changes the stack; getInt returns 0 when the key
        // is absent.
        return customData.copyTag().getInt("HeatCharges");
    }

    /**
     * Any other keys already in the custom data are kept, because the new tag starts as a copy of
     * the existing one.
     */
    public static void setHeatCharges(ItemStack stack, int amount) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        // Negative amounts are stored as 0, so setHeatCharges(stack, -3) followed by
        // getHeatCharges(stack) gives 0.
        tag.putInt("HeatCharges", Math.max(0, amount));
        // The component is set again because the tag edited above is a copy; without this the
        // stack would keep its old value.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // charge_gain_speed starts at exactly 1.0, since both initial values are equal, and scales
        // multiplicatively toward 3.0, shown as a whole number. Both experience sources,
        // "smelt_trigger" and "heat_absorb", feed the same ability. In the research layout star 0
        // links to 1, which branches to 2 and 3, and both branches rejoin at star 4. Leveling
        // starts at 100 and rises by 150.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("induction_smelting")
                                .initialMaxLevel(5)
                                .modes("on", "off")
                                .stat(AbilityStatTemplate.builder("charge_gain_speed")
                                        .initialValue(1.0D, 1.0D)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 3.0D)
                                        .formatValue(value -> MathUtils.round(value, 0))
                                        .build())
                                .experienceSources(ExperienceSourcesTemplate.builder()
                                        .source(ExperienceSourceTemplate.builder("smelt_trigger").build())
                                        .source(ExperienceSourceTemplate.builder("heat_absorb").build())
                                        .build())
                                .statistic(AbilityStatisticTemplate.builder()
                                        .metric(AbilityMetricTemplate.builder("items_smelted")
                                                .formatValue(amount -> String.valueOf((int) MathUtils.round(amount.doubleValue(), 0)))
                                                .build())
                                        .build())
                                .rankModifier(3, "magma_overcharge")
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 26)
                                        .star(1, 11, 19)
                                        .star(2, 6, 14)
                                        .star(3, 16, 14)
                                        .star(4, 11, 8)
                                        .link(0, 1)
                                        .link(1, 2)
                                        .link(1, 3)
                                        .link(2, 4)
                                        .link(3, 4)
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
