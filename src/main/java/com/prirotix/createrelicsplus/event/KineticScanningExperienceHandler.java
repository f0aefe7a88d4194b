/*
 * Awards relic experience to a player who keeps looking at a running kinetic machine while
 * carrying the chief goggles. Once every 20 game ticks on the server, the tick handler finds the
 * goggles and ray-casts up to 5 blocks. If the hit block entity is kinetic with non-zero speed and
 * the kinetic_scanning ability is usable, it adds 2 experience and one second to the
 * seconds_scanned metric.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.item.ChiefGogglesItem;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@EventBusSubscriber(modid = "createrelicsplus")
public class KineticScanningExperienceHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();

        if (level.isClientSide) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Check once per second
        if (level.getGameTime() % 20 != 0) return;

        // The goggles are searched in the main hand, then the offhand, then the curios inventory,
        // where only the first match counts. The first place that holds them decides which stack's
        // relic data is credited.
        ItemStack relicStack = ItemStack.EMPTY;
        if (serverPlayer.getMainHandItem().is(ModItems.CHIEF_GOGGLES.get())) {
            relicStack = serverPlayer.getMainHandItem();
        } else if (serverPlayer.getOffhandItem().is(ModItems.CHIEF_GOGGLES.get())) {
            relicStack = serverPlayer.getOffhandItem();
        } else {
            Optional<ICuriosItemHandler> inventoryOpt = CuriosApi.getCuriosInventory(serverPlayer);
            if (inventoryOpt.isPresent()) {
                List<SlotResult> equippedCurios = inventoryOpt.get().findCurios(ModItems.CHIEF_GOGGLES.get());
                if (!equippedCurios.isEmpty()) relicStack = equippedCurios.get(0).stack();
            }
        }

        if (relicStack.isEmpty()) return;

        // Raycast to find the machine being looked at
        HitResult hit = serverPlayer.pick(5.0D, 0.0F, false);

        // The pick passes false for fluids, so looking through water still reaches the block
        // behind it; a miss gives no experience.
        if (hit instanceof BlockHitResult blockHitResult) {
            BlockPos pos = blockHitResult.getBlockPos();
            BlockEntity be = level.getBlockEntity(pos);
            
            if (be instanceof KineticBlockEntity kineticEntity) {
                // Only while the machine is running
                if (kineticEntity.getSpeed() == 0.0F) return;

                // If the registered item is not a ChiefGogglesItem, nothing is awarded.
                if ((Item) ModItems.CHIEF_GOGGLES.get() instanceof ChiefGogglesItem relicItem) {
                    RelicData relicData = relicItem.getRelicData(serverPlayer, relicStack);
                    if (relicData == null) return;

                    AbilityData ability = relicData.getAbilitiesData().getAbilityData("kinetic_scanning");
                    
                    // Rewards depend on canPlayerUse, so a player who cannot use the ability yet
                    // gains nothing from scanning.
                    if (ability != null && ability.canPlayerUse(serverPlayer)) {
                        // 1 second - 2 exp points
                        relicData.getLevelingData().addExperience(2.0D);
                        ability.getStatisticData().getMetricData("seconds_scanned").addValue(1.0D);
                    }
                }
            }
        }
    }
}
