/*
 * Server-side per-player tick handler for a curio relic. It finds the first equipped
 * InductionHeatingCoreItem through Curios and reads its relic data. If the "induction_smelting"
 * ability is usable, it adds heat charges to the relic stack every 20 ticks while the player
 * burns, is in lava, or stands near a hot block. Every 100 ticks it spends those charges to smelt
 * one stack of ore-like items from the inventory. Charges live on the stack through
 * getHeatCharges/setHeatCharges, and the smelting step reuses the local count that charging may
 * have raised earlier in the same tick.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;

import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.SubLevelAccess;

import it.hurts.sskirillss.relics.api.relics.data.AbilitiesData;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber(modid = "createrelicsplus") 
public class InductionHeatingCoreEvents {

    /**
     * Third item filter for the smelting step, beside the common ore and raw-material tags; items
     * outside all three are never smelted.
     */
    private static final TagKey<Item> CRUSHED_RESOURCES = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("create", "crushed_raw_materials"));

    // --- ID источников тепла ---
    private static final ResourceLocation BLAZE_BURNER_ID = ResourceLocation.fromNamespaceAndPath("create", "blaze_burner");
    /**
     * Heat-source ids are only compared with each scanned block's registry key, so an id from a
     * mod that is not loaded never matches and needs no guard.
     */
    private static final ResourceLocation BLAZE_ENCHANTER_ID = ResourceLocation.fromNamespaceAndPath("create_enchantment_industry", "blaze_enchanter");
    private static final ResourceLocation BLAZE_FORGER_ID = ResourceLocation.fromNamespaceAndPath("create_enchantment_industry", "blaze_forger");

    /**
     * Always counts as hot and doubles the gain.
     */
    private static final ResourceLocation ALTAR_OF_FIRE_ID = ResourceLocation.fromNamespaceAndPath("cataclysm", "altar_of_fire");

    /**
     * Counts only when its state text contains "smouldering", at base gain.
     */
    private static final ResourceLocation DIESEL_BURNER_ID = ResourceLocation.fromNamespaceAndPath("createdieselgenerators", "burner");

    /**
     * Counts only while its LIT property is true, at base gain.
     */
    private static final ResourceLocation FD_STOVE_ID = ResourceLocation.fromNamespaceAndPath("farmersdelight", "stove");

    /**
     * Counts only while lit, and then multiplies the gain by four.
     */
    private static final ResourceLocation NUCLEAR_CAMPFIRE_ID = ResourceLocation.fromNamespaceAndPath("createnuclear", "enriching_campfire");

    /**
     * A "seething" state doubles the gain; a "kindled" state counts at base gain.
     */
    private static final ResourceLocation BASIN_HEATER_ID = ResourceLocation.fromNamespaceAndPath("powergrid", "basin_heater");

    /**
     * The blasting catalyst doubles the gain; the other three catalysts count at base gain.
     */
    private static final ResourceLocation BLASTING_CATALYST_ID = ResourceLocation.fromNamespaceAndPath("create_connected", "fan_blasting_catalyst");
    private static final ResourceLocation ENRICHED_CATALYST_ID = ResourceLocation.fromNamespaceAndPath("create_connected", "fan_enriched_catalyst");
    private static final ResourceLocation SMOKING_CATALYST_ID = ResourceLocation.fromNamespaceAndPath("create_connected", "fan_smoking_catalyst");
    private static final ResourceLocation HAUNTING_CATALYST_ID = ResourceLocation.fromNamespaceAndPath("create_connected", "fan_haunting_catalyst");

    /**
     * Molten fluid blocks always count at base gain.
     */
    private static final ResourceLocation MOLTEN_NETHERSTEEL = ResourceLocation.fromNamespaceAndPath("createbigcannons", "molten_nethersteel");
    private static final ResourceLocation MOLTEN_STEEL = ResourceLocation.fromNamespaceAndPath("createbigcannons", "molten_steel");
    private static final ResourceLocation MOLTEN_BRONZE = ResourceLocation.fromNamespaceAndPath("createbigcannons", "molten_bronze");
    private static final ResourceLocation MOLTEN_CAST_IRON = ResourceLocation.fromNamespaceAndPath("createbigcannons", "molten_cast_iron");

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side ticks end here, so charges and inventory change only on the server.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return; 
        if (!serverPlayer.isAlive()) return;

        // 1. Поиск артефакта
        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(serverPlayer).flatMap(handler ->
                handler.findFirstCurio(item -> item.getItem() instanceof InductionHeatingCoreItem));

        // Without an equipped core, neither charging nor smelting runs.
        if (curioOpt.isEmpty()) return;

        // Any exception from the relic, recipe or Sable calls is swallowed by the catch at the
        // end, so a failing tick does nothing further.
        try {
            ItemStack relicStack = curioOpt.get().stack();
            // The cast matches the search predicate above, which only accepts this item class.
            InductionHeatingCoreItem relicItem = (InductionHeatingCoreItem) relicStack.getItem();
            RelicData relicData = relicItem.getRelicData(serverPlayer, relicStack);
            if (relicData == null) return;

            AbilitiesData abilitiesData = relicData.getAbilitiesData();
            AbilityData smeltingAbility = abilitiesData.getAbilityData("induction_smelting");
            // A missing ability or one the player cannot use yet stops both phases.
            if (smeltingAbility == null || !smeltingAbility.canPlayerUse(serverPlayer)) return;

            // 2. Макс. зарядов
            int abilityLevel = smeltingAbility.getLevel();
            // Each ability level adds 64 to the cap: level 0 allows 64 charges and level 3 allows
            // 256.
            int maxCharges = 64 + abilityLevel * 64; 

            // This local value carries through both phases, so charges gained below are already
            // counted when smelting runs on the same tick.
            int currentCharges = InductionHeatingCoreItem.getHeatCharges(relicStack);

            // --- ЗАРЯДКА ---
            if (serverPlayer.tickCount % 20 == 0) {
                // A full core skips the block scan entirely.
                if (currentCharges < maxCharges) {
                    boolean nearHeat = false;
                    // The base gain comes from the stat, truncated to int. Hot blocks found below
                    // then multiply this variable or overwrite it.
                    int finalGain = (int) smeltingAbility.getStatData("charge_gain_speed").getValue();

                    // Burning or standing in lava skips the scan, so the gain stays at the base
                    // value with no multiplier.
                    if (serverPlayer.isOnFire() || serverPlayer.isInLava()) {
                        nearHeat = true;
                    } else {
                        // By default the scan uses the player's own level and block position.
                        Level globalWorld = serverPlayer.level(); 
                        Level scanWorld = globalWorld; 
                        Vec3 globalPlayerVec = serverPlayer.position(); 
                        BlockPos scanCenter = serverPlayer.blockPosition(); 
                        
                        try {
                            // If Sable reports a sub-level at the player's position, its name is
                            // parsed as a dimension id, and the scan moves to that level. The
                            // player's global position is mapped into that level's local
                            // coordinates through the inverse of its logical pose. Catching
                            // LinkageError as well as Exception means a failed lookup leaves the
                            // scan on the player's own level.
                            SubLevelAccess subLevelAccess = SableCompanion.INSTANCE.getContaining(globalWorld, scanCenter);
                            
                            if (subLevelAccess != null) {
                                ResourceKey<Level> levelKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(subLevelAccess.getName()));
                                Level shipLevel = serverPlayer.server.getLevel(levelKey);
                                
                                if (shipLevel != null) {
                                    scanWorld = shipLevel;
                                    // Перевод координат ИГРОКА из Глобальных в Локальные для сканирования блоков
                                    Vec3 relativePlayerVec = subLevelAccess.logicalPose().transformPositionInverse(globalPlayerVec);
                                    // If the inverse transform gives null, the scan level changes
                                    // but the center stays at the global block position.
                                    if (relativePlayerVec != null) {
                                        scanCenter = BlockPos.containing(relativePlayerVec);
                                    }
                                }
                            }
                        } catch (LinkageError | Exception ignored) {}

                        // Сканируем 7x5x7 вокруг игрока
                        for (BlockPos pos : BlockPos.betweenClosed(scanCenter.offset(-3, -2, -3), scanCenter.offset(3, 2, 3))) {
                            // The box spans -3..+3 on x and z and -2..+2 on y around scanCenter,
                            // 245 positions in all.
                            BlockState state = scanWorld.getBlockState(pos);
                            boolean isHotBlock = false;
                            ResourceLocation blockKey = BuiltInRegistries.BLOCK.getKey(state.getBlock());

                            // --- ЛОГИКА ОПРЕДЕЛЕНИЯ ГРЕЙДА ---
                            if (ALTAR_OF_FIRE_ID.equals(blockKey)) {
                                isHotBlock = true;
                                // finalGain is not reset per block. Every matching block scaled
                                // earlier in the loop stays scaled, even if it failed the distance
                                // test. For example, base 2, an out-of-range seething burner makes
                                // it 4, and an in-range altar then makes it 8.
                                finalGain *= 2; 
                            } else if (BLASTING_CATALYST_ID.equals(blockKey)) {
                                isHotBlock = true;
                                finalGain *= 2; 
                            } else if (NUCLEAR_CAMPFIRE_ID.equals(blockKey)) {
                                if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)) {
                                    isHotBlock = true;
                                    finalGain *= 4; 
                                }
                            } else if (DIESEL_BURNER_ID.equals(blockKey) || SMOKING_CATALYST_ID.equals(blockKey) || 
                                       ENRICHED_CATALYST_ID.equals(blockKey) || HAUNTING_CATALYST_ID.equals(blockKey) ||
                                       MOLTEN_NETHERSTEEL.equals(blockKey) || MOLTEN_STEEL.equals(blockKey) || 
                                       MOLTEN_BRONZE.equals(blockKey) || MOLTEN_CAST_IRON.equals(blockKey)) {
                                
                                // These blocks are matched on the lowercased text of their state,
                                // so none of those mods' property classes is referenced here.
                                String stateStr = state.toString().toLowerCase();
                                if (DIESEL_BURNER_ID.equals(blockKey)) {
                                    if (stateStr.contains("smouldering")) {
                                        isHotBlock = true;
                                    }
                                } else {
                                    isHotBlock = true;
                                }
                            } else if (BASIN_HEATER_ID.equals(blockKey)) {
                                String stateStr = state.toString().toLowerCase();
                                if (stateStr.contains("seething")) {
                                    isHotBlock = true;
                                    finalGain *= 2; 
                                } else if (stateStr.contains("kindled")) {
                                    isHotBlock = true;
                                }
                            } else if (BLAZE_BURNER_ID.equals(blockKey) || BLAZE_ENCHANTER_ID.equals(blockKey) || BLAZE_FORGER_ID.equals(blockKey)) {
                                isHotBlock = true;
                                String stateStr = state.toString().toLowerCase();
                                if (stateStr.contains("seething")) {
                                    finalGain *= 2; 
                                } else if (!stateStr.contains("kindled")) {
                                    // A blaze block that is neither seething nor kindled still
                                    // counts as hot, but sets the gain to exactly 1 and discards
                                    // any earlier multipliers.
                                    finalGain = 1;
                                }
                            } else if (FD_STOVE_ID.equals(blockKey)) {
                                if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)) {
                                    isHotBlock = true; 
                                }
                            } else if (state.is(Blocks.LAVA) || state.is(Blocks.MAGMA_BLOCK) || state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE)) {
                                isHotBlock = true;
                            } else if (state.is(Blocks.CAMPFIRE) || state.is(Blocks.FURNACE) || state.is(Blocks.BLAST_FURNACE) || state.is(Blocks.SMOKER)) {
                                if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)) {
                                    isHotBlock = true;
                                }
                            }

                            if (isHotBlock) {
                                // The distance is measured to the block's center, not its corner.
                                Vec3 blockVec = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
                                double distSq = SableCompanion.INSTANCE.distanceSquaredWithSubLevels(globalWorld, globalPlayerVec, blockVec);
                                // The limit is 4 blocks. With the player centered on a block, a
                                // hot block offset by (3,0,3) lies about 18 squared units away and
                                // fails, while one at (3,0,0) lies about 9 away and passes.
                                // Corners of the scanned box can therefore be out of range.
                                if (distSq <= 16.0) { 
                                    nearHeat = true;

                                    // --- ВИЗУАЛИЗАЦИЯ ЭНЕРГИИ ---
                                    if (globalWorld instanceof ServerLevel serverLevel) {
                                        // Переводим координаты блока в ГЛОБАЛЬНЫЕ для точного спавна партиклов
                                        Vec3 globalBlockVec = SableCompanion.INSTANCE.projectOutOfSubLevel(globalWorld, blockVec);
                                        
                                        // Each value is 15% of the offset from the block toward a
                                        // point one block above the player's feet. A block 2 east
                                        // of the player gives -0.3 on x. These values go into
                                        // sendParticles' offset slots with a count of 1.
                                        double motionX = (globalPlayerVec.x - globalBlockVec.x) * 0.15;
                                        double motionY = ((globalPlayerVec.y + 1.0) - globalBlockVec.y) * 0.15;
                                        double motionZ = (globalPlayerVec.z - globalBlockVec.z) * 0.15;
                                        
                                        serverLevel.sendParticles(
                                            ParticleTypes.FLAME, 
                                            globalBlockVec.x, globalBlockVec.y, globalBlockVec.z, 
                                            1,     
                                            motionX, motionY, motionZ, 
                                            0.05   
                                        );
                                    }
                                    // Only the first in-range hot block counts; no later block
                                    // adds another multiplier.
                                    break; 
                                }
                            }
                        }
                    }

                    if (nearHeat) {
                        // The gain is clamped to the cap: with a cap of 128, 120 charges and a
                        // gain of 16, the result is 128, not 136.
                        currentCharges = Math.min(maxCharges, currentCharges + finalGain);
                        InductionHeatingCoreItem.setHeatCharges(relicStack, currentCharges);
                        // Each successful charge pulse grants a fixed 0.5 experience, whatever the
                        // gain.
                        relicData.getLevelingData().addExperience("induction_smelting", "heat_absorb", 0.5D);
                    }
                }
            }

            // --- ПЛАВКА ---
            String currentMode = smeltingAbility.getMode();
            // Every tick that is a multiple of 100 is also a multiple of 20, so smelting always
            // runs after a charge attempt on the same tick.
            if (serverPlayer.tickCount % 100 == 0) {
                // Smelting needs the ability mode to be "on" and at least one charge.
                if ("on".equals(currentMode) && currentCharges > 0) {
                    Inventory inventory = serverPlayer.getInventory();
                    boolean isMagmaOverchargeEnabled = smeltingAbility.getRankModifierData("magma_overcharge").isEnabled();
                    for (int i = 0; i < inventory.getContainerSize(); i++) {
                        ItemStack invStack = inventory.getItem(i);
                        
                        // Empty slots and items outside the ore, raw-material and crushed tags are
                        // skipped before any recipe lookup.
                        if (invStack.isEmpty() || (!invStack.is(Tags.Items.ORES) && !invStack.is(Tags.Items.RAW_MATERIALS) && !invStack.is(CRUSHED_RESOURCES))) continue;
                        
                        SingleRecipeInput recipeInput = new SingleRecipeInput(invStack);
                        // Uses the vanilla furnace recipes of the player's server level, so only
                        // items with a smelting recipe convert.
                        Optional<RecipeHolder<SmeltingRecipe>> recipeOpt = serverPlayer.serverLevel().getRecipeManager().getRecipeFor(RecipeType.SMELTING, recipeInput, serverPlayer.serverLevel());

                        if (recipeOpt.isPresent()) {
                            SmeltingRecipe recipe = recipeOpt.get().value();
                            ItemStack result = recipe.getResultItem(serverPlayer.level().registryAccess());
                            // A recipe with an empty result is passed over, and the loop moves on
                            // to the next slot.
                            if (result.isEmpty()) continue;

                            // One charge smelts one item. With 40 raw ore and 25 charges, 25 are
                            // processed, leaving 15 in the slot and 0 charges.
                            int processCount = Math.min(invStack.getCount(), currentCharges);
                            int bonusCount = 0;
                            if (isMagmaOverchargeEnabled) {
                                for (int j = 0; j < processCount; j++) {
                                    // Each processed item rolls separately for a 30% chance of one
                                    // extra output; for 25 items that averages 7.5 extra.
                                    if (serverPlayer.getRandom().nextFloat() < 0.30f) bonusCount++;
                                }
                            }
                            int finalResultCount = processCount + bonusCount;
                            ItemStack smeltedOutput = result.copyWithCount(finalResultCount);

                            // Shrinking before giving frees slot space: if the whole stack is
                            // processed, the slot empties and can receive the output.
                            invStack.shrink(processCount);
                            ItemHandlerHelper.giveItemToPlayer(serverPlayer, smeltedOutput);

                            // The charge count is written back at once, so the stack reflects the
                            // spent charges even if a later call in this tick throws.
                            currentCharges -= processCount; 
                            InductionHeatingCoreItem.setHeatCharges(relicStack, currentCharges);

                            smeltingAbility.getStatisticData().getMetricData("items_smelted").addValue(processCount);
                            // Experience scales with the work done: 25 items smelted give 12.5.
                            relicData.getLevelingData().addExperience("induction_smelting", "smelt_trigger", processCount * 0.5D);

                            if (serverPlayer.level() instanceof ServerLevel serverLevel) {
                                Vec3 pos = serverPlayer.position();
                                // The burst appears at half a block above the player's feet, in
                                // the player's own level.
                                serverLevel.sendParticles(ParticleTypes.LAVA, pos.x, pos.y + 0.5, pos.z, 8, 0.3, 0.3, 0.3, 0.1);
                            }
                            // At most one stack is smelted per 100 ticks, even when charges remain
                            // and other slots qualify.
                            break; 
                        }
                    }
                }
            }
        } catch (Exception ignored) {} 
    }
}
