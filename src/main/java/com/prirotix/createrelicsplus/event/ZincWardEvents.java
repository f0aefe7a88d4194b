/*
 * Lets a worn zinc ward cancel a death, at most once per cooldown, by turning the player into a
 * zinc statue. The ZINC_STATUE effect is the shared state between the three handlers. The death
 * handler applies it, the tick handler pins the player in place and acts on its last tick, and the
 * damage handler cancels all incoming damage while it lasts. The cooldown is kept on the ward's
 * item stack, so it travels with the item.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.item.ZincWardItem;
import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.utils.EntityUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "createrelicsplus")
public class ZincWardEvents {

    private static final String COOLDOWN_KEY = "ZincWardCooldown";
    /**
     * This is 2400 ticks, two minutes at 20 ticks per second; the stored value is an absolute game
     * time at which the cooldown ends.
     */
    private static final long COOLDOWN_TICKS = 2400;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()) return;

        // A death while already a statue goes through, so saves cannot chain.
        if (player.hasEffect(ModEffects.ZINC_STATUE)) return;

        ZincWardItem wardItem = ModItems.ZINC_WARD.get();
        ItemStack equippedWard = EntityUtils.findEquippedCurios(player, wardItem).stream().findFirst().orElse(ItemStack.EMPTY);

        if (equippedWard.isEmpty()) return;

        RelicData relicData = wardItem.getRelicData(player, equippedWard);
        if (relicData == null) return;

        AbilityData ability = relicData.getAbilitiesData().getAbilityData("zinc_stasis");
        if (ability == null) return;

        if (!ability.canPlayerUse(player)) return;

        if (!"on".equals(ability.getMode())) return;

        // Any exception while looking up the rank modifier is treated as the rank being disabled.
        boolean hasStasisBase = false;
        try {
            hasStasisBase = ability.getRankModifierData("stasis_base").isEnabled();
        } catch (Exception ignored) {
            hasStasisBase = false;
        }

        CustomData customDataComp = equippedWard.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // copyTag returns a copy, so the updated tag must be written back with set for the
        // cooldown to persist.
        CompoundTag tag = customDataComp.copyTag();
        long gameTime = player.level().getGameTime();
        
        // A stack with no key has never triggered and is ready; otherwise the save is refused
        // until game time reaches the stored expiry.
        if (tag.contains(COOLDOWN_KEY) && gameTime < tag.getLong(COOLDOWN_KEY)) {
            return;
        }

        tag.putLong(COOLDOWN_KEY, gameTime + COOLDOWN_TICKS);
        equippedWard.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

        event.setCanceled(true);
        
        // Health is set to 3 because the player is at zero or below when the death event fires.
        player.setHealth(3.0F);

        // The stat is used as a tick count and is truncated by the int casts below.
        double durationTicks = ability.getStatData("stasis_duration").getValue();

        if (hasStasisBase) {
            // Amplifier 2 is Regeneration III, and it lasts as long as the statue.
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) durationTicks, 2, false, false));
            player.addEffect(new MobEffectInstance(ModEffects.ZINC_STATUE, (int) durationTicks, 0, false, true));
        } else {
            player.addEffect(new MobEffectInstance(ModEffects.ZINC_STATUE, (int) durationTicks, 0, false, true));
        }

        relicData.getLevelingData().addExperience(5.0);
        try {
            ability.getStatisticData().getMetricData("deaths_prevented").addValue(1);
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        if (player.hasEffect(ModEffects.ZINC_STATUE)) {
            MobEffectInstance effect = player.getEffect(ModEffects.ZINC_STATUE);

            // Horizontal motion and falling are stopped every tick, but upward motion is kept.
            player.setDeltaMovement(0, player.getDeltaMovement().y < 0 ? 0 : player.getDeltaMovement().y, 0);

            // A duration of 1 marks the statue's last tick, so the follow-up runs once per statue.
            if (effect != null && effect.getDuration() == 1) {
                
                player.addEffect(new MobEffectInstance(ModEffects.ZINC_STATUE_DIS, 2401, 0, false, true));

                ZincWardItem wardItem = ModItems.ZINC_WARD.get();
                ItemStack equippedWard = EntityUtils.findEquippedCurios(player, wardItem).stream().findFirst().orElse(ItemStack.EMPTY);
                
                if (!equippedWard.isEmpty()) {
                    RelicData relicData = wardItem.getRelicData(player, equippedWard);

                    if (relicData != null) {
                        AbilityData ability = relicData.getAbilitiesData().getAbilityData("zinc_stasis");

                        if (ability != null) {
                            boolean hasZincShatter = false;
                            try {
                                hasZincShatter = ability.getRankModifierData("zinc_shatter").isEnabled();
                            } catch (Exception ignored) {
                                hasZincShatter = false;
                            }

                            if (hasZincShatter) {
                                double radius = ability.getStatData("explosion_radius").getValue();
                                Level level = player.level();
                                
                                // ExplosionInteraction.NONE leaves blocks intact. The statue is
                                // still active on this tick, so onIncomingDamage cancels any
                                // damage the player's own blast would deal.
                                level.explode(null, player.getX(), player.getY() + 1.0, player.getZ(), (float) radius, Level.ExplosionInteraction.NONE);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Player player && player.hasEffect(ModEffects.ZINC_STATUE)) {
            event.setCanceled(true);
        }
    }
}
