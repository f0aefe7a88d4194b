/*
 * Implements a usable relic that either throws a projection disk or, when the spatial_shift rank
 * modifier is enabled and a projection already exists, performs a swap through ProjectionManager.
 * The relic template declares the hologram_projection ability. The two getters read its stats, and
 * use() adds to its experience and metrics. use() stores its cooldown as an absolute game-tick
 * deadline under ProjectionCooldownReady in the stack's custom data. IsSpawnCooldown records
 * whether that deadline came from a spawn (500 ticks) or a teleport (40 ticks). A spawn deadline
 * does not block teleporting, while a teleport deadline blocks both actions.
 */
package com.prirotix.createrelicsplus.item;

import com.prirotix.createrelicsplus.entity.ProjectionDiskEntity;
import com.prirotix.createrelicsplus.registry.ProjectionManager;
import com.mojang.logging.LogUtils;

import it.hurts.sskirillss.relics.api.relics.AbilityMetricTemplate;
import it.hurts.sskirillss.relics.api.relics.AbilityStatisticTemplate;
import it.hurts.sskirillss.relics.api.relics.RelicTemplate;
import it.hurts.sskirillss.relics.api.relics.VisibilityState;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilitiesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourceTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.ExperienceSourcesTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.api.relics.data.AbilityMetricData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.init.RelicsScalingModels;
import it.hurts.sskirillss.relics.items.relics.base.RelicItem;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.LootTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.loot.misc.LootEntries;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;
import it.hurts.sskirillss.relics.utils.MathUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class ProjectionMatrixItem extends RelicItem {
    /**
     * Only server-side calls log; the client-side pass through use() skips every log line.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public RelicTemplate constructDefaultRelicTemplate() {
        return RelicTemplate.builder()
                .abilities(AbilitiesTemplate.builder()
                        .ability(AbilityTemplate.builder("hologram_projection")
                                .rankModifier(1, "quantum_entanglement")
                                .rankModifier(3, "spatial_shift")
                                .initialMaxLevel(11)
                                .stat(AbilityStatTemplate.builder("projection_duration")
                                        .initialValue(300.0, 400.0)
                                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 600.0)
                                        .formatValue(value -> (int) MathUtils.round(value / 20.0, 0))
                                        .build())
                                .stat(AbilityStatTemplate.builder("agro_radius")
                                        .initialValue(12.0, 14.0)
                                        .targetValue(RelicsScalingModels.ADDITIVE.get(), 18.0)
                                        .formatValue(value -> (int) MathUtils.round(value, 0))
                                        .build())
                                .experienceSources(ExperienceSourcesTemplate.builder()
                                        .source(ExperienceSourceTemplate.builder("spawn_projection").build())
                                        .source(ExperienceSourceTemplate.builder("quantum_entanglement")
                                                .rankModifierVisibilityState("quantum_entanglement", VisibilityState.OBFUSCATED)
                                                .build())
                                        .source(ExperienceSourceTemplate.builder("spatial_shift")
                                                .rankModifierVisibilityState("spatial_shift", VisibilityState.OBFUSCATED)
                                                .build())
                                        .build())
                                .statistic(AbilityStatisticTemplate.builder()
                                        .metric(AbilityMetricTemplate.builder("projections_spawned")
                                                .formatValue(value -> String.valueOf(value.intValue()))
                                                .build())
                                        .metric(AbilityMetricTemplate.builder("damage_redirected")
                                                .formatValue(value -> String.valueOf(MathUtils.round(value.doubleValue(), 1)))
                                                .rankModifierVisibilityState("quantum_entanglement", VisibilityState.OBFUSCATED)
                                                .build())
                                        .metric(AbilityMetricTemplate.builder("teleports_amount")
                                                .formatValue(value -> String.valueOf(value.intValue()))
                                                .rankModifierVisibilityState("spatial_shift", VisibilityState.OBFUSCATED)
                                                .build())
                                        .build())
                                .research(ResearchTemplate.builder()
                                        .star(0, 11, 9)   // Топ (Главная)
                                        .star(1, 6, 14)   // Лево
                                        .star(2, 11, 23)  // Низ
                                        .star(3, 16, 14)  // Право
                                        .star(4, 11, 14)  // Центр
                                        .link(0, 4).link(1, 4).link(2, 4).link(3, 4) // Центровые связи
                                        .link(1, 2).link(3, 2)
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

    /**
     * Reads the current projection_duration stat for this stack and entity and truncates it to an
     * int, so 437.8 yields 437.
     */
    public int getProjectionDuration(LivingEntity entity, ItemStack stack) {
        return (int) getRelicData(entity, stack).getAbilitiesData()
                .getAbilityData("hologram_projection").getStatData("projection_duration").getValue();
    }

    /**
     * Returns the agro_radius stat as a double without the whole-number rounding used when it is
     * formatted.
     */
    public double getAgroRadius(LivingEntity entity, ItemStack stack) {
        return getRelicData(entity, stack).getAbilitiesData()
                .getAbilityData("hologram_projection").getStatData("agro_radius").getValue();
    }

    /**
     * Chooses between two branches on each right click: teleport when spatial_shift is enabled and
     * a projection is active, otherwise throw a new disk. Spawning, teleporting, experience and
     * metric changes run only on the server, but the cooldown tag is written on both sides so the
     * stack carries a deadline on each.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Returns pass rather than fail when the player cannot use the ability, and no cooldown is
        // read or written.
        if (!getRelicData(player, stack).getAbilitiesData().getAbilityData("hologram_projection").canPlayerUse(player)) {
            return InteractionResultHolder.pass(stack);
        }

        // Absolute game tick; the stored deadline is compared against it, so the cooldown keeps
        // running while the item is not held.
        long currentTime = level.getGameTime();

        boolean hasSpatialShift = getRelicData(player, stack).getAbilitiesData()
                .getAbilityData("hologram_projection").getRankModifierData("spatial_shift").isEnabled();
        // An active projection decides the branch; with spatial_shift but no projection, the click
        // falls through to spawning a disk.
        boolean hasClone = ProjectionManager.hasActiveProjection(player);

        // Кулдаун хранится в данных предмета
        long cooldownReady = 0;
        // With no custom data or no ProjectionCooldownReady key, cooldownReady stays 0 and any
        // current tick passes the checks below.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.getUnsafe().contains("ProjectionCooldownReady")) {
            cooldownReady = customData.getUnsafe().getLong("ProjectionCooldownReady");
        }

        // === ЛОГИКА СДВИГА ===
        if (hasSpatialShift && hasClone) {

            // Если идет кулдаун спавна, разрешаем телепорт мгновенно
            if (currentTime < cooldownReady && customData != null && customData.getUnsafe().getBoolean("IsSpawnCooldown")) {
                // A spawn deadline is ignored for teleports. A disk thrown at tick 1000 stores
                // 1500 with IsSpawnCooldown true, so a shift at tick 1100 clears the local
                // deadline and proceeds. The null check keeps getBoolean from running when the
                // stack has no custom data.
                cooldownReady = 0;
            }

            // Only a teleport deadline can still block here: a shift at 1100 stores 1140 with the
            // flag false, so a second shift at 1120 fails.
            if (currentTime < cooldownReady) {
                if (!level.isClientSide) {
                    LOGGER.info("[ProjectionMatrixItem] Игрок {} нажал ПКМ (Сдвиг), но способность на кулдауне. Осталось тиков: {}", player.getScoreboardName(), cooldownReady - currentTime);
                }
                return InteractionResultHolder.fail(stack);
            }

            // Игрок успешно телепортировался
            if (!level.isClientSide) {
                LOGGER.info("[ProjectionMatrixItem] Игрок {} успешно активировал пространственную рокировку.", player.getScoreboardName());

                // The swap itself is delegated to ProjectionManager; this method only gates it and
                // records experience and the count.
                ProjectionManager.performSpatialShift(player, level);

                RelicData relicData = getRelicData(player, stack);
                // A teleport grants 15 experience, against 10 for a throw.
                relicData.getLevelingData().addExperience(15);
                AbilityMetricData metric = relicData.getAbilitiesData().getAbilityData("hologram_projection").getStatisticData().getMetricData("teleports_amount");
                metric.setValue(metric.getValue() + 1);
            }

            // Ставим кулдаун телепорта (2 секунды)
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                // Replaces the previous deadline with now plus 40 ticks and clears
                // IsSpawnCooldown, so the next shift and any throw both wait for it.
                tag.putLong("ProjectionCooldownReady", currentTime + 40L);
                tag.putBoolean("IsSpawnCooldown", false);
            });
            // sidedSuccess reports success on the client and consume on the server.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // === ЛОГИКА СПАВНА ===

        // Бросить диск нельзя, пока не прошел кулдаун
        if (currentTime < cooldownReady) {
            // Any unexpired deadline blocks a throw, whether it was set by a spawn or by a
            // teleport.
            if (!level.isClientSide) {
                LOGGER.info("[ProjectionMatrixItem] Кулдаун еще не прошел!");
            }
            return InteractionResultHolder.fail(stack);
        }

        if (!level.isClientSide) {
            LOGGER.info("[ProjectionMatrixItem] Игрок бросил диск проекции.");
            // The disk is built with the stack and launched along the player's view at velocity
            // 1.5 with inaccuracy 1.0.
            ProjectionDiskEntity disk = new ProjectionDiskEntity(level, player, stack);
            disk.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(disk);

            // Each throw grants 10 experience and adds one to projections_spawned.
            RelicData relicData = getRelicData(player, stack);
            relicData.getLevelingData().addExperience(10);

            AbilityMetricData metric = relicData.getAbilitiesData().getAbilityData("hologram_projection").getStatisticData().getMetricData("projections_spawned");
            metric.setValue(metric.getValue() + 1);
        }

        // Ставим кулдаун на спавн (25 сек = 500 тиков); во время него телепорт доступен сразу
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            // Stores now plus 500 ticks with IsSpawnCooldown true; that flag is what later lets a
            // shift skip this deadline.
            tag.putLong("ProjectionCooldownReady", currentTime + 500L);
            tag.putBoolean("IsSpawnCooldown", true);
        });

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
