/*
 * Runs on each server tick for a player wearing a sailcloth cape curio, and drives everything from
 * a wind charge stored on the cape's item stack. Sprinting or falling fast fills the charge.
 * Gliding over a drop of three air blocks spends it to grant hidden slow falling. Crouching on the
 * ground with more than 5 charge raises a shield that throws back projectiles and shoves nearby
 * creatures. Across ticks, the glide and the delayed cyclone burst that follows it are tracked in
 * the player's persistent data under SailclothLingerTicks and SailclothBurstDelay.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.item.SailclothCapeItem;

import it.hurts.sskirillss.relics.api.relics.data.AbilitiesData;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber
public class SailclothCapeEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Only the logical server continues, so charge and effects are changed in one place.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Only the first curio slot holding a cape is used; a second cape worn at the same time is
        // ignored.
        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(serverPlayer)
                .flatMap(handler -> handler.findFirstCurio(item -> item.getItem() instanceof SailclothCapeItem));

        if (curioOpt.isEmpty()) return;

        // A NoSuchElementException thrown anywhere below ends this tick's handling silently, and
        // any effect or charge already written stays in place.
        try {
            ItemStack capeStack = curioOpt.get().stack();
            SailclothCapeItem capeItem = (SailclothCapeItem) capeStack.getItem();
            RelicData relicData = capeItem.getRelicData(serverPlayer, capeStack);
            AbilitiesData abilitiesData = relicData.getAbilitiesData();

            AbilityData conversionAbility = abilitiesData.getAbilityData("wind_harvesting");
            AbilityData glideAbility = abilitiesData.getAbilityData("sailcloth_glide");

            // With glide missing or disabled, the cape's own hidden slow falling is removed; a
            // visible one, such as from a potion, stays.
            if (glideAbility == null || "disabled".equals(glideAbility.getMode())) {
                if (serverPlayer.hasEffect(MobEffects.SLOW_FALLING) && !serverPlayer.getEffect(MobEffects.SLOW_FALLING).isVisible()) {
                    serverPlayer.removeEffect(MobEffects.SLOW_FALLING);
                }
                return;
            }

            // Charge is read once here, and every later write this tick computes from this
            // start-of-tick value instead of rereading the stack.
            int currentCharge = SailclothCapeItem.getWindCharge(capeStack);
            int maxCharge = SailclothCapeItem.getMaxCharge(capeStack, serverPlayer);

            // This is evaluated before this tick changes any charge, so the shield check uses the
            // start-of-tick value.
            boolean isShieldActiveNow = glideAbility.getRankModifierData("thermal_lift").isEnabled() 
                    && serverPlayer.onGround() 
                    && serverPlayer.isCrouching() 
                    && currentCharge > 5;

            double chargeGenMultiplier = conversionAbility.getStatData("charge_generation").getValue();

            // Any slow falling counts, a potion's included, so charging and experience both pause
            // while one is active.
            boolean isCapeActive = serverPlayer.hasEffect(MobEffects.SLOW_FALLING);

            if (!isCapeActive) {
                // Sprinting adds one scaled, rounded point every 15 ticks: with a multiplier of
                // 1.5, Math.round gives 2, so a charge of 10 becomes 12. The absorbed wind metric
                // grows by one even when the cape is already full.
                if (serverPlayer.isSprinting() && serverPlayer.tickCount % 15 == 0) {
                    if (currentCharge < maxCharge) {
                        int nextCharge = currentCharge + (int) Math.round(1 * chargeGenMultiplier);
                        SailclothCapeItem.setWindCharge(capeStack, nextCharge, serverPlayer);
                    }
                    conversionAbility.getStatisticData().getMetricData("absorbed_wind_energy").addValue(1.0);
                }

                // While airborne, falling faster than 0.3 blocks per tick charges every 10 ticks
                // through the same formula.
                if (!serverPlayer.onGround() && serverPlayer.getDeltaMovement().y < -0.3 && serverPlayer.tickCount % 10 == 0) {
                    if (currentCharge < maxCharge) {
                        int nextCharge = currentCharge + (int) Math.round(1 * chargeGenMultiplier);
                        SailclothCapeItem.setWindCharge(capeStack, nextCharge, serverPlayer);
                    }
                    conversionAbility.getStatisticData().getMetricData("absorbed_wind_energy").addValue(1.0);
                }
            }

            // Every 100 ticks spent sprinting or airborne without slow falling gives one point of
            // wind_harvesting experience.
            if (!isCapeActive && serverPlayer.tickCount % 100 == 0) {
                if (serverPlayer.isSprinting() || !serverPlayer.onGround()) {
                    relicData.getLevelingData().addExperience("wind_harvesting", "wind_harvesting", 1.0);
                }
            }

            // The three blocks stacked under the player's feet must all be air, so drops of one or
            // two blocks never start a glide.
            BlockPos pos1Below = serverPlayer.blockPosition().below();
            BlockPos pos2Below = pos1Below.below();
            BlockPos pos3Below = pos2Below.below();

            boolean isDeepAirBelow = serverPlayer.level().getBlockState(pos1Below).isAir()
                    && serverPlayer.level().getBlockState(pos2Below).isAir()
                    && serverPlayer.level().getBlockState(pos3Below).isAir();

            Vec3 motion = serverPlayer.getDeltaMovement();

            // A glide needs the player airborne over that drop, descending faster than 0.05 blocks
            // per tick, out of water, and with at least one charge.
            if (!serverPlayer.onGround() && isDeepAirBelow && motion.y < -0.05 && !serverPlayer.isInWater() && currentCharge > 0) {
                
                // A 10-tick, non-ambient, hidden effect is reapplied on every glide tick so it
                // never runs out mid-glide; being hidden is what lets the removal branches tell it
                // apart from a potion's.
                serverPlayer.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 10, 0, false, false));
                // Fall distance is cleared on every tick, so landing from a glide deals no fall
                // damage.
                serverPlayer.fallDistance = 0.0F;
                
                // -1 means no burst is pending while gliding
                serverPlayer.getPersistentData().putInt("SailclothBurstDelay", -1);
                // Refilling the counter to 10 on each glide tick lets the glide carry on for up to
                // 10 ticks after its conditions stop holding, for example close to the ground.
                serverPlayer.getPersistentData().putInt("SailclothLingerTicks", 10); 

                if (serverPlayer.tickCount % 8 == 0) {
                    double drainReduction = glideAbility.getStatData("charge_drain_reduction").getValue();
                    // Every 8 ticks the drain is 4 times the reduction stat, rounded and floored
                    // at 0: with 0.75 the cost is 3, so a charge of 2 drops to 0.
                    int finalCost = (int) Math.round(4 * drainReduction);
                    int nextCharge = Math.max(0, currentCharge - finalCost);
                    SailclothCapeItem.setWindCharge(capeStack, nextCharge, serverPlayer);
                }

                if (serverPlayer.tickCount % 3 == 0) {
                    serverPlayer.serverLevel().sendParticles(ParticleTypes.CLOUD, serverPlayer.getX(), serverPlayer.getY() - 0.1, serverPlayer.getZ(), 1, 0.1, 0.1, 0.1, 0.01);
                }

            } else {
                int lingerTicks = serverPlayer.getPersistentData().getInt("SailclothLingerTicks");

                // Lingering keeps slow falling and zero fall distance without draining charge. It
                // stops once the counter reaches 0, the player lands, or the charge is empty.
                if (lingerTicks > 0 && !serverPlayer.onGround() && currentCharge > 0) {
                    serverPlayer.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 10, 0, false, false));
                    serverPlayer.fallDistance = 0.0F;
                    lingerTicks--;
                    serverPlayer.getPersistentData().putInt("SailclothLingerTicks", lingerTicks);

                    if (serverPlayer.tickCount % 5 == 0) {
                        serverPlayer.serverLevel().sendParticles(ParticleTypes.CLOUD, serverPlayer.getX(), serverPlayer.getY() - 0.1, serverPlayer.getZ(), 1, 0.1, 0.1, 0.1, 0.01);
                    }
                } else {
                    if (serverPlayer.hasEffect(MobEffects.SLOW_FALLING) && !serverPlayer.getEffect(MobEffects.SLOW_FALLING).isVisible()) {
                        serverPlayer.removeEffect(MobEffects.SLOW_FALLING);
                        // Ending a glide starts the burst timer at 0; it is only set here, and
                        // only when the cape's own hidden slow falling was present.
                        serverPlayer.getPersistentData().putInt("SailclothBurstDelay", 0);
                    }
                    serverPlayer.getPersistentData().putInt("SailclothLingerTicks", 0);
                }
            }

            int burstDelay = serverPlayer.getPersistentData().contains("SailclothBurstDelay") ? serverPlayer.getPersistentData().getInt("SailclothBurstDelay") : -1;
            // The counter counts up from 0 and the burst fires when it reaches 5, about five ticks
            // after the glide ends, then it is reset to -1. A missing key, -1 or anything above 11
            // leaves it idle.
            if (burstDelay >= 0 && burstDelay <= 11) {
                // The counter is bumped on the same tick the glide ends, so that tick counts as
                // the first of the five.
                burstDelay++;
                serverPlayer.getPersistentData().putInt("SailclothBurstDelay", burstDelay);

                if (burstDelay == 5) {
                    boolean hasCycloneBurst = glideAbility.getRankModifierData("cyclone_burst").isEnabled();
                    
                    if (hasCycloneBurst) {
                        // Ability level scales the burst: at level 4 the radius is 2.5 blocks, the
                        // damage is 9 and the push is 1.3.
                        int glideLevel = glideAbility.getLevel();

                        double dynamicRadius = 0.5 + (glideLevel * 0.5);
                        float dynamicDamage = 5.0F + (glideLevel * 1.0F);

                        // The box grows by the radius sideways and by 2 blocks up and down;
                        // passing the player to getEntities already leaves them out.
                        AABB burstArea = serverPlayer.getBoundingBox().inflate(dynamicRadius, 2.0, dynamicRadius);
                        List<? extends Entity> targets = serverPlayer.level().getEntities(serverPlayer, burstArea);

                        for (Entity target : targets) {
                            if (target instanceof LivingEntity living && !living.equals(serverPlayer)) {
                                double pushScale = 1.1 + (glideLevel * 0.05);
                                Vec3 knockback = living.position().subtract(serverPlayer.position()).normalize().scale(pushScale);
                                
                                // Targets are thrown straight away from the player horizontally
                                // with a fixed upward speed of 0.4. Setting hurtMarked makes the
                                // server send the new motion to clients.
                                living.setDeltaMovement(knockback.x, 0.4, knockback.z);
                                living.hurtMarked = true;
                                living.hurt(serverPlayer.damageSources().playerAttack(serverPlayer), dynamicDamage);
                            }
                            else if (target instanceof ItemEntity item) {
                                double pushScale = 1.1 + (glideLevel * 0.05);
                                Vec3 knockback = item.position().subtract(serverPlayer.position()).normalize().scale(pushScale);
                                item.setDeltaMovement(knockback.x, 0.4, knockback.z);
                                item.hurtMarked = true;
                            }
                        }

                        // Twenty-four smoke puffs spaced 15 degrees apart trace the edge of the
                        // burst radius.
                        for (int i = 0; i < 360; i += 15) {
                            double rad = Math.toRadians(i);
                            serverPlayer.serverLevel().sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, 
                                serverPlayer.getX() + Math.cos(rad) * dynamicRadius, 
                                serverPlayer.getY() + 0.1, 
                                serverPlayer.getZ() + Math.sin(rad) * dynamicRadius, 
                                1, 0, 0.1, 0, 0.02);
                        }
                    }
                    // Resetting to -1 stops the counter, so one glide ending yields at most one
                    // burst, whether or not cyclone_burst is enabled.
                    serverPlayer.getPersistentData().putInt("SailclothBurstDelay", -1);
                }
            }

            if (isShieldActiveNow) {
                AABB area = serverPlayer.getBoundingBox().inflate(4.0, 2.0, 4.0);
                List<? extends Entity> entities = serverPlayer.level().getEntities(serverPlayer, area);

                for (Entity entity : entities) {
                    // Projectiles are redirected outward on every tick at 1.2 horizontal and 0.3
                    // upward speed. Their owner becomes the player, so later hits are credited to
                    // the player.
                    if (entity instanceof Projectile projectile) {
                        Vec3 reverseVector = projectile.position().subtract(serverPlayer.position()).normalize().scale(1.2);
                        projectile.setDeltaMovement(reverseVector.x, 0.3, reverseVector.z);
                        if (projectile.getOwner() == null || !projectile.getOwner().equals(serverPlayer)) {
                            projectile.setOwner(serverPlayer);
                        }
                        projectile.hurtMarked = true;
                    }
                }

                // Shoving, the particle ring and a drain of 2 charge, taken from the start-of-tick
                // value, run only on every fifth tick.
                if (serverPlayer.tickCount % 5 == 0) {
                    for (Entity e : entities) {
                        if (e instanceof LivingEntity living && !living.equals(serverPlayer)) {
                            double diffX = living.getX() - serverPlayer.getX();
                            double diffZ = living.getZ() - serverPlayer.getZ();
                            // LivingEntity.knockback pushes against the direction it is given, so
                            // the negated offset sends the target away from the player with
                            // strength 0.9.
                            living.knockback(0.9F, -diffX, -diffZ);
                            living.hurtMarked = true;
                        }
                        else if (e instanceof ItemEntity item) {
                            Vec3 pushVector = item.position().subtract(serverPlayer.position()).normalize().scale(0.6);
                            item.setDeltaMovement(pushVector.x, 0.2, pushVector.z);
                            item.hurtMarked = true;
                        }
                    }

                    int nextCharge = Math.max(0, currentCharge - 2);
                    SailclothCapeItem.setWindCharge(capeStack, nextCharge, serverPlayer);

                    // Eight cloud puffs at 45-degree steps mark a ring 1.5 blocks out.
                    for (int i = 0; i < 360; i += 45) {
                        double rad = Math.toRadians(i);
                        serverPlayer.serverLevel().sendParticles(ParticleTypes.CLOUD, 
                            serverPlayer.getX() + Math.cos(rad) * 1.5, serverPlayer.getY() + 0.1, serverPlayer.getZ() + Math.sin(rad) * 1.5, 1, 0, 0, 0, 0);
                    }
                }
            }

        } catch (NoSuchElementException ignored) {
        }
    }
}
