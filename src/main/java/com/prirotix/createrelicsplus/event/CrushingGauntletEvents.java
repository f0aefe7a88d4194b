/*
 * Event handlers for the crushing gauntlets relic, all run on the server. Each handler takes the
 * first equipped gauntlet curio, reads its relic data and its "kinetic_overload" ability, and acts
 * only when the player can use that ability. Every tick, while the mode is "on", it refreshes
 * hidden Strength and Haste sized from the ability's stats. Damage the wearer deals can trigger a
 * crushing strike, limited by a cooldown kept in the stack's custom data. Breaking blocks grants
 * ability experience, and with the "kinetic_resonance" synergy active, ores drop a crushed item
 * instead of their usual loot.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilitiesData;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.api.relics.data.SynergyData;
import it.hurts.sskirillss.relics.utils.EntityUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "createrelicsplus")
public class CrushingGauntletEvents {

    /**
     * Custom data key on the gauntlet stack holding the game time from which the next crushing
     * strike is allowed.
     */
    private static final String COOLDOWN_KEY = "CrushingAttackCooldown";
    /**
     * Twenty ticks is one second at the normal tick rate.
     */
    private static final long COOLDOWN_TICKS = 20L;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || !player.isAlive()) return;

        var gloveItem = ModItems.CRUSHING_GAUNTLETS.get();
        // If more than one gauntlet curio is equipped, only the first found is used here and in
        // the other handlers.
        ItemStack equippedGloves = EntityUtils.findEquippedCurios(player, gloveItem)
                .stream().findFirst().orElse(ItemStack.EMPTY);
        if (equippedGloves.isEmpty()) return;

        RelicData relicData = gloveItem.getRelicData(player, equippedGloves);
        if (relicData == null) return;

        // Проверка доступности способности
        AbilityData ability = relicData.getAbilitiesData().getAbilityData("kinetic_overload");
        if (ability != null && ability.canPlayerUse(player)) {
            // Once the mode is no longer "on", nothing is re-applied and the effects run out
            // within their 39 ticks.
            if (!"on".equals(ability.getMode())) return;

            // ВОТ ЗДЕСЬ МЫ ЧИТАЕМ КОЭФФИЦИЕНТЫ ИЗ ИГРЫ
            double damageValue = ability.getStatData("bonus_damage").getValue();
            double miningValue = ability.getStatData("mining_efficiency").getValue();

            // Формула: Использует статы способности для расчета уровня
            int strengthAmplifier = (int) Math.max(0, Math.floor(damageValue / 3.0));
            // Example: mining_efficiency 50 gives floor(2.5) - 1 = 1, which is Haste II; every
            // value below 40 ends at amplifier 0 (Haste I) after the clamp below.
            int hasteAmplifier = (int) Math.max(0, Math.floor(miningValue / 20.0)) - 1;
            if (hasteAmplifier < 0) hasteAmplifier = 0;

            // Re-added every tick with a 39-tick duration, so the effects never lapse while the
            // conditions hold; ambient, with no particles and no icon.
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 39, strengthAmplifier, true, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 39, hasteAmplifier, true, false, false));
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        DamageSource source = event.getSource();
        // getEntity is the causing entity, so damage from an entity the player caused, such as an
        // arrow they shot, also counts.
        if (!(source.getEntity() instanceof Player attacker)) return;
        if (attacker.level().isClientSide()) return;

        LivingEntity target = event.getEntity();
        var gloveItem = ModItems.CRUSHING_GAUNTLETS.get();
        ItemStack equippedGloves = EntityUtils.findEquippedCurios(attacker, gloveItem)
                .stream().findFirst().orElse(ItemStack.EMPTY);
        if (equippedGloves.isEmpty()) return;

        RelicData relicData = gloveItem.getRelicData(attacker, equippedGloves);
        if (relicData == null) return;

        AbilityData ability = relicData.getAbilitiesData().getAbilityData("kinetic_overload");

        boolean hasCrushingStrike = false;
        // A failure while reading the rank modifier leaves the strike off, but the ability is
        // still usable.
        if (ability != null && ability.canPlayerUse(attacker)) {
            // Ошибка при чтении модификатора ранга считается как отсутствие модификатора
            try {
                hasCrushingStrike = ability.getRankModifierData("crushing_strike").isEnabled();
            } catch (Exception e) {
                hasCrushingStrike = false;
            }
        } else {
            return;
        }

        if ("on".equals(ability.getMode()) && hasCrushingStrike) {
            CustomData customDataComp = equippedGloves.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            // copyTag gives a copy, so the new cooldown only reaches the stack when it is written
            // back below.
            CompoundTag tag = customDataComp.copyTag();
            long gameTime = attacker.level().getGameTime();

            // Проверка кулдауна
            if (tag.contains(COOLDOWN_KEY) && gameTime < tag.getLong(COOLDOWN_KEY)) {
                return;
            }

            // Запуск кулдауна
            tag.putLong(COOLDOWN_KEY, gameTime + COOLDOWN_TICKS);
            // The cooldown is stored before the extra hit below, so if that thorns damage lands it
            // re-enters this handler with the attacker as its source entity and stops at the
            // cooldown check instead of chaining.
            equippedGloves.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

            // Сломка щита
            if (target.isBlocking()) {
                target.stopUsingItem();
                if (target instanceof Player targetPlayer) {
                    targetPlayer.disableShield();
                }
                target.hurt(target.damageSources().thorns(attacker), 6.0f);
            }

            // Накладываем Crushed Armor (10 секунд)
            target.addEffect(new MobEffectInstance(ModEffects.CRUSHED_ARMOR, 200, 0, false, true, true));
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        if (level.isClientSide()) return;
        Player player = event.getPlayer();
        // Creative players keep the normal break with no experience or crushed drops.
        if (player == null || player.isCreative()) return;

        ItemStack mainHandItem = player.getMainHandItem();

        // Берем холдер чар напрямую из реестра
        Holder.Reference<Enchantment> silkTouchHolder = level.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(Enchantments.SILK_TOUCH).orElse(null);

        // A silk-touch tool in the main hand keeps the normal drops; if the enchantment is not in
        // the registry, this check is skipped.
        if (silkTouchHolder != null && mainHandItem.getEnchantmentLevel(silkTouchHolder) > 0) {
            return;
        }

        var gloveItem = ModItems.CRUSHING_GAUNTLETS.get();
        ItemStack equippedGloves = EntityUtils.findEquippedCurios(player, gloveItem)
                .stream().findFirst().orElse(ItemStack.EMPTY);
        if (equippedGloves.isEmpty()) return;

        RelicData relicData = gloveItem.getRelicData(player, equippedGloves);
        if (relicData == null) return;

        // Работаем через AbilitiesData
        AbilitiesData abilitiesData = relicData.getAbilitiesData();

        AbilityData ability = abilitiesData.getAbilityData("kinetic_overload");
        if (ability != null && ability.canPlayerUse(player)) {
            if ("on".equals(ability.getMode())) {
                // Experience is granted for every non-silk-touch break with the mode "on",
                // whatever the block, before any synergy check.
                relicData.getLevelingData().addExperience("kinetic_overload", "mine_blocks", 1.5);

                SynergyData synergy = new SynergyData(abilitiesData, "kinetic_resonance");

                // 1. Если синергия еще не изучена игроком - она не сработает
                if (!synergy.isUnlocked()) return;

                // 2. Если режим пуст или disabled - сразу выходим
                if (synergy.getMode().isEmpty()) return;
                if ("disabled".equals(synergy.getMode())) return;

                BlockState state = event.getState();
                // Blocks outside the ores tag fall through and break as usual.
                if (state.is(Tags.Blocks.ORES)) {
                    ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
                    String blockPath = blockId.getPath();

                    Item crushedResult = getCrushedResult(blockPath);

                    // A result of air is treated like null, and for both of them the event is not
                    // canceled, so vanilla drops stay.
                    if (crushedResult != null && crushedResult != Items.AIR) {
                        // Canceling stops the vanilla break, and destroyBlock with false removes
                        // the block without its loot, so the spawned stack replaces the drops.
                        event.setCanceled(true);
                        level.destroyBlock(event.getPos(), false);

                        double multiplier = abilitiesData.getSynergyData("kinetic_resonance")
                                .getStatData("bonus_multiplier").getValue();

                        BlockPos pos = event.getPos();
                        double spawnX = pos.getX() + 0.5;
                        double spawnY = pos.getY() + 0.5;
                        double spawnZ = pos.getZ() + 0.5;

                        ItemStack finalOutput = new ItemStack(crushedResult);
                        // The multiplier is truncated and never below 1: 2.7 gives 2 items, 0.5
                        // gives 1.
                        finalOutput.setCount((int) Math.max(1, 1 * multiplier));

                        level.addFreshEntity(new ItemEntity(level, spawnX, spawnY, spawnZ, finalOutput));

                        // Шанс выпадения опыта Create
                        if (level.getRandom().nextFloat() < 0.75f) {
                            // An id with no registered item resolves to air, so no nugget is
                            // spawned then.
                            Item expNugget = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:experience_nugget"));
                            if (expNugget != Items.AIR) {
                                level.addFreshEntity(new ItemEntity(level, spawnX, spawnY, spawnZ, new ItemStack(expNugget)));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a block's registry path to its crushed drop, or null when there is none. Substring
     * checks run first and in order, so any path containing "coal" gives coal even if another of
     * the names also appears.
     */
    private static Item getCrushedResult(String blockPath) {
        // Ванила
        if (blockPath.contains("coal")) return Items.COAL;
        if (blockPath.contains("diamond")) return Items.DIAMOND;
        if (blockPath.contains("emerald")) return Items.EMERALD;
        if (blockPath.contains("lapis")) return Items.LAPIS_LAZULI;
        if (blockPath.contains("redstone")) return Items.REDSTONE;

        // Поиск измельченной руды Create по названию материала
        String material = blockPath
                .replace("deepslate_", "")
                .replace("nether_", "")
                .replace("end_", "") // На случай эндер-руд из модов
                .replace("_ore", "")
                .replace("raw_", "");

        ResourceLocation expectedCrushedId = ResourceLocation.fromNamespaceAndPath("create", "crushed_raw_" + material);

        // Теперь ищем ЛЮБОЙ предмет Create, который подходит под шаблон
        if (BuiltInRegistries.ITEM.containsKey(expectedCrushedId)) {
            return BuiltInRegistries.ITEM.get(expectedCrushedId);
        }

        return null;
    }
}
