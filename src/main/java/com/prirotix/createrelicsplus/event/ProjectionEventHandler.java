/*
 * Splits damage dealt to a player who has an active, living hologram projection with entanglement
 * on: the player keeps 75% and the hologram takes 25% as magic damage. ProjectionManager supplies
 * the hologram. Each redirect also grants experience to the first equipped projection_matrix
 * relic, records the redirected amount, logs the hit and draws a particle line between player and
 * hologram. A thread-local flag blocks re-entry while the hologram is being hurt.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;
import com.prirotix.createrelicsplus.registry.ProjectionManager;
import com.mojang.logging.LogUtils;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.items.relics.base.RelicItem;
import it.hurts.sskirillss.relics.utils.EntityUtils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.slf4j.Logger;

@EventBusSubscriber(modid = "createrelicsplus")
public class ProjectionEventHandler {

    private static final Logger LOGGER = LogUtils.getLogger();
    // Защита от бесконечной рекурсии при перенаправлении урона
    private static final ThreadLocal<Boolean> IS_REDIRECTING = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Pre event) {
        // The flag is true only while a redirect is running, so any damage event raised inside
        // hologram.hurt returns here instead of being redirected again.
        if (IS_REDIRECTING.get()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        
        Level level = player.level();
        if (level.isClientSide()) return;
        
        if (!ProjectionManager.hasActiveProjection(player)) return;

        HologramProjectionEntity hologram = ProjectionManager.getActiveProjection(player);

        // Если голограмма жива и запутанность включена, 25% урона уходит на неё
        if (hologram != null && hologram.isAlive() && hologram.isEntanglementEnabled()) {
            // Ставим замок на рекурсию
            IS_REDIRECTING.set(true);
            // The finally block clears the flag even if hurting the hologram or granting
            // experience throws, so later hits on this thread are not skipped.
            try {
                float originalDamage = event.getNewDamage();
                // 25% of the damage the player would take (after armour) is moved to the hologram.
                // For example, 8 damage becomes 6 for the player and 2 for the hologram.
                float redirectedAmount = originalDamage * 0.25f;
                
                // Уменьшаем урон игрока на перенаправленную часть
                event.setNewDamage(originalDamage - redirectedAmount);
                
                // Голограмма получает 25% урона как магический урон
                hologram.hurt(player.damageSources().magic(), redirectedAmount);
                
                LOGGER.info("[ProjectionEventHandler] Игрок {} получил урон. 25% перенаправлено. Исходный: {}, Новый: {}, Голограмма получила: {}", 
                    player.getScoreboardName(), originalDamage, originalDamage - redirectedAmount, redirectedAmount);
                
                // Начисляем опыт Матрице
                Item matrixItem = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("createrelicsplus", "projection_matrix")
                );
                
                // Experience goes to the first equipped projection_matrix curio. The flat 10
                // points are given per hit whatever the amount, while the metric adds the
                // redirected amount itself, 2.0 for an 8-damage hit.
                if (matrixItem != null) {
                    ItemStack equippedMatrix = ItemStack.EMPTY;
                    for (ItemStack stack : EntityUtils.findEquippedCurios(player, matrixItem)) {
                        equippedMatrix = stack;
                        break;
                    }
                    
                    if (!equippedMatrix.isEmpty() && matrixItem instanceof RelicItem relic) {
                        RelicData relicData = relic.getRelicData(player, equippedMatrix);
                        if (relicData != null) {
                            // Exceptions from the relic data lookups are swallowed, so a failure
                            // there does not stop the particle line.
                            try {
                                AbilityData abilityData = relicData.getAbilitiesData().getAbilityData("hologram_projection");
                                relicData.getLevelingData().addExperience(10.0D);
                                if (abilityData != null) {
                                    abilityData.getStatisticData().getMetricData("damage_redirected").addValue(redirectedAmount);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
                
                // Линия частиц ENCHANTED_HIT между игроком и голограммой
                if (level instanceof ServerLevel serverLevel) {
                    // Both endpoints are the middle of each bounding box, so the line runs body to
                    // body.
                    Vec3 pPos = player.position().add(0, player.getBbHeight() / 2.0, 0);
                    Vec3 hPos = hologram.position().add(0, hologram.getBbHeight() / 2.0, 0);
                    Vec3 direction = hPos.subtract(pPos);
                    double distance = direction.length();
                    
                    // Particles are drawn only when the two are less than 64 blocks apart, one
                    // every 0.5 blocks starting at the player: a distance of 3 gives six particles
                    // at d = 0, 0.5 ... 2.5. At distance 0 the loop body never runs, so the
                    // normalized zero vector is never used.
                    if (distance < 64) {
                        Vec3 step = direction.normalize().scale(0.5);
                        Vec3 current = pPos;
                        for (double d = 0; d < distance; d += 0.5) {
                            serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, 
                                current.x, current.y, current.z, 1, 0.0, 0.0, 0.0, 0.0);
                            current = current.add(step);
                        }
                    }
                }
            } finally {
                // Снимаем замок
                IS_REDIRECTING.set(false);
            }
        }
    }
}
