/*
 * Gives the wearer of the equipped cogwheel_heart curio a right-click ability on the server:
 * clicking a kinetic block with an empty main hand places a kinetic anchor in a free cell next to
 * the block along its axis and starts a timed pulse. onBlockRightClick checks the ability, a
 * per-player cooldown and hunger. It sets up the anchor from the rotation_speed and
 * impulse_duration stats and writes the pulse end time, anchor position and two rank flags into
 * the player's persistent data. onPlayerTick reads those keys every tick and, while the pulse
 * lasts and the player is within 8 blocks of the anchor, applies regeneration or refills a
 * backtank's air.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.blockentity.KineticAnchorBlockEntity;
import com.prirotix.createrelicsplus.item.CogwheelHeartItem;
import com.prirotix.createrelicsplus.registry.ModBlocks;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllEnchantments;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;
import it.hurts.sskirillss.relics.utils.EntityUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "createrelicsplus")
public class KineticRelicsEvents {
    /**
     * Game time at which each player may trigger the ability again, keyed by UUID. It is a static
     * in-memory map, so it is not part of the player's saved data. Creative players never get an
     * entry.
     */
    private static final Map<UUID, Long> COOLDOWN_MAP = new HashMap<>();

    @SubscribeEvent
    public static void onBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();

        // Acts only on the server, only for the main-hand event and only when that hand is empty,
        // so the ability never competes with using a held item.
        if (level.isClientSide || player == null || event.getHand() != InteractionHand.MAIN_HAND || !player.getMainHandItem().isEmpty()) return;

        BlockState clickedState = level.getBlockState(pos);
        String blockClassName = clickedState.getBlock().getClass().getSimpleName();
        // Belt blocks are matched by the simple class name, so any block class called BeltBlock is
        // skipped whatever its package.
        if (blockClassName.equals("BeltBlock")) return;

        BlockEntity clickedBE = level.getBlockEntity(pos);
        if (!(clickedBE instanceof KineticBlockEntity)) return;

        // The relic item is looked up in the registry by id; if that entry is not a
        // CogwheelHeartItem the handler does nothing.
        Item cogwheelHeartItem = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("createrelicsplus", "cogwheel_heart"));

        if (cogwheelHeartItem instanceof CogwheelHeartItem relicItem) {
            ItemStack equippedRelicStack = null;
            // Only the first equipped copy is used; its relic data supplies the ability and later
            // receives the experience.
            for (ItemStack stack : EntityUtils.findEquippedCurios(player, cogwheelHeartItem)) {
                equippedRelicStack = stack; break;
            }
            if (equippedRelicStack == null) return;

            AbilityData ability = relicItem.getRelicData(player, equippedRelicStack).getAbilitiesData().getAbilityData("kinetic_generation");

            // stats and rank check
            if (!ability.canPlayerUse(player)) return;

            long currentTime = level.getGameTime();
            long readyTime = COOLDOWN_MAP.getOrDefault(player.getUUID(), 0L);
            if (currentTime < readyTime) {
                // Converts the remaining ticks to whole seconds at 20 ticks per second, rounding
                // up: 35 ticks left gives ceil(1.75) = 2.
                int remainingSeconds = (int) Math.ceil((readyTime - currentTime) / 20.0);
                player.displayClientMessage(Component.translatable("message.createrelicsplus.cooldown", remainingSeconds), true);
                return;
            }

            // Survival players at food level 6 or lower are refused before anything is placed;
            // creative players skip this check and, further down, the cooldown and exhaustion.
            if (!player.isCreative() && player.getFoodData().getFoodLevel() <= 6) {
                player.displayClientMessage(Component.translatable("message.createrelicsplus.kinetic_generation.hungre"), true);
                return;
            }

            float speed = (float) ability.getStatData("rotation_speed").getValue();
            // The int cast truncates the duration stat to whole ticks, so 100.7 becomes 100.
            int durationTicks = (int) ability.getStatData("impulse_duration").getValue();

            // Cap speed at 256
            if (speed > 256.0F) speed = 256.0F;

            // Blocks without an AXIS property are treated as lying on the X axis.
            Direction.Axis shaftAxis = Direction.Axis.X;
            if (clickedState.hasProperty(BlockStateProperties.AXIS)) {
                shaftAxis = clickedState.getValue(BlockStateProperties.AXIS);
            }

            BlockPos anchorPos = null;
            Direction anchorFacing = null;

            // Only the two neighbours along the shaft axis are candidates, tried in array order,
            // and the first empty cell wins; for a Z-axis shaft south is tried before north. The
            // anchor faces back toward the clicked block, so an anchor placed to the east faces
            // west.
            Direction[] checkDirections;
            if (shaftAxis == Direction.Axis.Y) {
                checkDirections = new Direction[]{Direction.UP, Direction.DOWN};
            } else if (shaftAxis == Direction.Axis.X) {
                checkDirections = new Direction[]{Direction.EAST, Direction.WEST};
            } else {
                checkDirections = new Direction[]{Direction.SOUTH, Direction.NORTH};
            }

            for (Direction dir : checkDirections) {
                BlockPos targetPos = pos.relative(dir);
                if (level.isEmptyBlock(targetPos)) {
                    anchorPos = targetPos;
                    anchorFacing = dir.getOpposite();
                    break;
                }
            }

            if (anchorPos != null) {
                BlockState anchorState = ModBlocks.KINETIC_ANCHOR.get().defaultBlockState()
                        .setValue(BlockStateProperties.FACING, anchorFacing);

                // UPDATE_ALL updates neighbours and sends the change to clients. The block entity
                // exists only after this call, so the stats must be set afterwards.
                level.setBlock(anchorPos, anchorState, Block.UPDATE_ALL);

                // Stats are applied only when the block entity at the new position is a
                // KineticAnchorBlockEntity; the pulse bookkeeping below runs either way.
                if (level.getBlockEntity(anchorPos) instanceof KineticAnchorBlockEntity anchorBE) {
                    anchorBE.setupUpgradedStats(speed, durationTicks);
                }

                // cache the rank modifiers for use during the pulse
                boolean hasResonance = false;
                boolean hasOvercharge = false;
                // An exception from either rank-modifier lookup turns both bonuses off instead of
                // aborting an activation whose anchor is already placed.
                try {
                    hasResonance = ability.getRankModifierData("kinetic_resonance").isEnabled();
                    hasOvercharge = ability.getRankModifierData("energy_overcharge").isEnabled();
                } catch (Exception e) {
                    hasResonance = false;
                    hasOvercharge = false;
                }

                // These keys are the only link to onPlayerTick, which casts the stored long
                // coordinates back to int to rebuild the anchor position. A new activation
                // overwrites the previous pulse.
                player.getPersistentData().putLong("createrelicsplus_heart_pulse_end", currentTime + durationTicks);
                player.getPersistentData().putLong("createrelicsplus_heart_anchor_x", anchorPos.getX());
                player.getPersistentData().putLong("createrelicsplus_heart_anchor_y", anchorPos.getY());
                player.getPersistentData().putLong("createrelicsplus_heart_anchor_z", anchorPos.getZ());
                player.getPersistentData().putBoolean("createrelicsplus_has_rank_resonance", hasResonance);
                player.getPersistentData().putBoolean("createrelicsplus_has_rank_overcharge", hasOvercharge);

                // progression
                RelicData relicData = relicItem.getRelicData(player, equippedRelicStack);
                // Each successful placement grants 15 relic experience and counts one powered
                // machine.
                relicData.getLevelingData().addExperience(15.0);
                ability.getStatisticData().getMetricData("machines_powered").addValue(1.0);

                if (!player.isCreative()) {
                    // 200 ticks is 10 seconds at 20 ticks per second. The cooldown starts only
                    // after a successful placement, so failed attempts cost nothing.
                    COOLDOWN_MAP.put(player.getUUID(), currentTime + 200L); // limit 10 sec
                    player.getFoodData().addExhaustion(5.0F);
                }

                // The duration is shown in seconds with one decimal, so 100 ticks prints 5.0, and
                // the speed is shown truncated to an integer.
                player.displayClientMessage(Component.translatable("message.createrelicsplus.kinetic_generation_1").append(String.valueOf((int) speed)).append(Component.translatable("message.createrelicsplus.kinetic_generation_2")).append(String.format("%.1f", durationTicks / 20.0f)).append(" sec!"), true);

                // Cancelling with SUCCESS stops the clicked block's own use action from running on
                // the same click.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            } else {
                // Reached when both axis neighbours are occupied; no cooldown, hunger or
                // experience is applied.
                player.displayClientMessage(Component.translatable("message.createrelicsplus.kinetic_generation.error"), true);
            }
        }
    }

    // --- Air restoring and pulse catching ---
    private static final TagKey<Item> PRESSURIZED_AIR_SOURCES = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("create", "pressurized_air_sources")
    );

    /**
     * Runs after every player tick on the server. getLong gives 0 for a missing key, so a player
     * who never activated the ability has no pulse.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player == null) return;

        Level level = player.level();
        if (level.isClientSide) return;

        long currentTime = level.getGameTime();
        long pulseEndTime = player.getPersistentData().getLong("createrelicsplus_heart_pulse_end");

        // If pulse is active
        if (currentTime < pulseEndTime) {
            long ax = player.getPersistentData().getLong("createrelicsplus_heart_anchor_x");
            long ay = player.getPersistentData().getLong("createrelicsplus_heart_anchor_y");
            long az = player.getPersistentData().getLong("createrelicsplus_heart_anchor_z");
            // The distSqr check below limits the effects to players within 8 blocks of the anchor
            // (8 squared is 64); the pulse timer keeps running while they are farther away.
            BlockPos anchorPos = new BlockPos((int) ax, (int) ay, (int) az);

            // Player is near the anchor
            if (player.blockPosition().distSqr(anchorPos) <= 64.0) {
                boolean runResonance = player.getPersistentData().getBoolean("createrelicsplus_has_rank_resonance");
                boolean runOvercharge = player.getPersistentData().getBoolean("createrelicsplus_has_rank_overcharge");

                // Kinetic resonance: regeneration
                if (runResonance) {
                    // Level 0 heals when 50 ticks remain, so a new 50-tick effect is added only
                    // once the last one has run out; it heals only while the pulse lasts.
                    if (!player.hasEffect(MobEffects.REGENERATION)) {
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 50, 0, false, false));
                    }
                }

                // Energy overcharge: refill backtank air
                if (runOvercharge) {
                    // Adds 20 air per tick, 400 per second, without passing the cap: 1490 of 1500
                    // becomes 1500.
                    ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);
                    if (!chestStack.isEmpty() && chestStack.is(PRESSURIZED_AIR_SOURCES)) {

                        // Maximum air follows Create's backtank defaults: 900 plus 300 per
                        // Capacity level. For example, Capacity II gives 1500.
                        int enchantLevel = chestStack.getEnchantmentLevel(level.holderOrThrow(AllEnchantments.CAPACITY));
                        int maxAir = 900 + (enchantLevel * 300);
                        // A tank without the air component counts as empty and starts filling from
                        // 0.
                        int currentAir = chestStack.getOrDefault(AllDataComponents.BACKTANK_AIR, 0);

                        if (currentAir < maxAir) {
                            // The stack is copied, changed and put back into the chest slot
                            // instead of being modified in place.
                            ItemStack updatedChestStack = chestStack.copy();
                            int newAir = Math.min(maxAir, currentAir + 20);
                            updatedChestStack.set(AllDataComponents.BACKTANK_AIR, newAir);
                            player.setItemSlot(EquipmentSlot.CHEST, updatedChestStack);
                        }
                    }
                }
            }
        }
    }
}
