/*
 * Defines a wearable relic with two abilities, wind_harvesting and sailcloth_glide. It also has
 * static helpers that keep a wind charge as the integer key WindCharge in a stack's custom data.
 * setWindCharge clamps every write to the range 0 to getMaxCharge, and that cap rises with the
 * wind_harvesting level, so a requested value outside the range is cut to it. getWindCharge needs
 * no entity because it only reads the stored number. The cap needs the entity to resolve relic
 * data. The class adds no creative tab entries and returns an empty slot modifier.
 */
package com.prirotix.createrelicsplus.item;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;
import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.init.RelicsScalingModels;
import it.hurts.sskirillss.relics.items.misc.CreativeContentConstructor;
import it.hurts.sskirillss.relics.items.misc.ICreativeTabContent;
import it.hurts.sskirillss.relics.items.relics.base.WearableRelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.RelicSlotModifier;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;
import it.hurts.sskirillss.relics.utils.MathUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SailclothCapeItem extends WearableRelicItem implements ICreativeTabContent {

    public SailclothCapeItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Left empty, so this item adds nothing through the creative content constructor.
     */
    @Override
    public void gatherCreativeTabContent(CreativeContentConstructor constructor) {
    }

    @Override
    public RelicSlotModifier getSlotModifiers(LivingEntity entity, ItemStack stack) {
        // Returns a modifier built with nothing set, so wearing the cape changes no slots.
        return RelicSlotModifier.builder().build();
    }

    // === ЛОГИКА КОМПОНЕНТА ===

    public static int getMaxCharge(ItemStack stack, LivingEntity entity) {
        // Проверяем, что предмет — это SailclothCapeItem
        if (stack.getItem() instanceof SailclothCapeItem cape) {
            // The pattern match both checks the item type and gives the cape instance needed to
            // reach relic data; a non-cape stack or null ability data falls to the fallback below.
            AbilityData abilityData = cape.getRelicData(entity, stack).getAbilitiesData().getAbilityData("wind_harvesting");
            if (abilityData != null) {
                // The cap is 50 plus 50 per level: level 2 gives 150, and level 5, the initial
                // maximum, gives 300.
                int abilityLevel = abilityData.getLevel();
                // Если уровень 0 (только нажал, но не вложил очки), будет 50. На 1 ранге будет 100, и т.д.
                return 50 + (abilityLevel * 50);
            }
        }
        // Used for a non-cape stack or missing ability data; it equals the level-1 cap.
        return 100; // Запасной вариант
    }

    public static int getWindCharge(ItemStack stack) {
        // Absent custom data and a missing WindCharge key both read as 0 charge.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            // Reads from a copied tag, so this getter leaves the stack unchanged.
            CompoundTag tag = customData.copyTag();
            if (tag.contains("WindCharge")) return tag.getInt("WindCharge");
        }
        return 0;
    }

    public static void setWindCharge(ItemStack stack, int charge, LivingEntity entity) {
        // The cap is taken from the holder's current wind_harvesting level before the write, so
        // raising the level raises the limit on the next call.
        int maxAllowed = getMaxCharge(stack, entity); // Лимит зависит от уровня способности
        // Clamps to 0..max: with max 150, a request of 420 stores 150 and a request of -5 stores
        // 0.
        int safeCharge = Math.max(0, Math.min(charge, maxAllowed));

        // CustomData.EMPTY is used when the stack has none; the tag is copied, given the new
        // WindCharge and wrapped again, so other keys already present are kept.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            tag.putInt("WindCharge", safeCharge);
            return CustomData.of(tag);
        });
    }

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        // wind_harvesting has one stat, charge_generation, rolled from 1.0 to 1.5, scaled toward
        // 3.0 with the multiplicative base model and shown to one decimal, plus a metric for
        // absorbed wind energy shown as a whole number. sailcloth_glide has enabled and disabled
        // modes, rank modifiers at ranks 1 and 3 and a 0.10 max-level rank bonus. glide_efficiency
        // is shown as a percentage, 0.15 as 15. charge_drain_reduction is a drain multiplier shown
        // as the saving, so 0.9 shows 10 and the 0.5 target shows 50.
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()

                        // 1. СПОСОБНОСТЬ: Wind Harvesting (Сбор ветра)
                        .ability(AbilityTemplate.builder("wind_harvesting")
                                .requiredPoints(1)
                                .initialMaxLevel(5) // Базовый 50->100, дальше +50 за каждый уровень

                                .stat(AbilityStatTemplate.builder("charge_generation")
                                        .initialValue(1.0, 1.5)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 3.0)
                                        .formatValue((v) -> MathUtils.round(v, 1))
                                        .build())

                                .statistic(AbilityStatisticTemplate.builder()
                                        .metric(AbilityMetricTemplate.builder("absorbed_wind_energy")
                                                .formatValue((v) -> String.valueOf((int) MathUtils.round(v.doubleValue(), 0)))
                                                .build())
                                        .build())

                                // РАЗВЕТВЛЕННОЕ ДЕРЕВО ИССЛЕДОВАНИЙ:
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 18)  // Корень (Внизу)
                                        .star(1, 11, 12)  // Основная ветка (Вверх)
                                        .star(2, 5, 18)   // Левая узкая ветка (Влево)
                                        .star(3, 11, 24)  // Нижний тупик (Еще ниже)
                                        .star(4, 17, 18)  // Правая ветка (Вправо)
                                        .star(5, 16, 13)  // Правый тупик (На уровне с основной)
                                        .link(0, 1)       // Корень к основной
                                        .link(2, 3)       // Левая ветвь завернула к нижнему тупику
                                        .link(3, 4)       // Нижний тупик перешел к правой ветке
                                        .link(4, 5)       // Правая ветка к верхнему правому тупику
                                        .link(5, 1)       // Правый тупик завернул снова к основной
                                        .link(1, 2)       // Основная к левой узкой развилке
                                        .build())
                                .build())

                        // 2. СПОСОБНОСТЬ: Sailcloth Glide (Планирование + Тяга)
                        .ability(AbilityTemplate.builder("sailcloth_glide")
                                .requiredPoints(1)
                                .initialMaxLevel(5) // 5 уровней развития

                                // Бонус ранга при максимальном уровне
                                .maxLevelRankModifier(0.10)

                                // Режимы переключения
                                .modes("enabled", "disabled")

                                .stat(AbilityStatTemplate.builder("glide_efficiency")
                                        .initialValue(0.15, 0.20)
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 0.40)
                                        .formatValue((v) -> MathUtils.round(v * 100, 0))
                                        .build())
                                .stat(AbilityStatTemplate.builder("charge_drain_reduction") // ЭКОНОМИЯ:  Базовая->-50% расход
                                        .initialValue(1.0, 0.9) // 1.0 полный расход, 0.9 = -10%
                                        .targetValue(RelicsScalingModels.MULTIPLICATIVE_BASE.get(), 0.5)
                                        .formatValue((v) -> MathUtils.round((1 - v) * 100, 0))
                                        .build())

                                .rankModifier(1, "thermal_lift") // Восходящие потоки
                                .rankModifier(3, "cyclone_burst") // Взрыв/Циклон

                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 12)  // Корень
                                        .star(1, 11, 5)   // Top (Восходящие потоки)
                                        .star(2, 14, 8)   // Top Right
                                        .star(3, 11, 19)  // Bottom (Взрывной циклон)
                                        .star(4, 9, 15)   // Bottom Left
                                        .star(5, 5, 12)   // Left
                                        .star(6, 7, 9)    // Top Left
                                        .star(7, 17, 12)  // Right
                                        .star(8, 15, 14)  // Bottom Right
                                        .link(0, 1).link(1, 2).link(2, 0)
                                        .link(0, 3).link(3, 4).link(4, 0)
                                        .link(0, 5).link(5, 6).link(6, 0)
                                        .link(0, 7).link(7, 8).link(8, 0)
                                        .build())
                                .build())
                        .build())

                .leveling(LevelingTemplate.builder()
                        .initialCost(100.0) // Первый уровень стоит дешево (100 XP)
                        .step(150.0)        // Каждый следующий уровень становится дороже
                        .build())
                .loot(LootTemplate.builder()
                        .entry(LootEntries.WILDCARD)
                        .build())
                .build();
    }
}
