/*
 * Rewrites the local player's movement input while GearshiftTorqueBootsItem boots are equipped as
 * a curio, using two relic abilities on the boots. With handbrake mode "on", crouching clears
 * every movement impulse and key flag. With torque_transmission mode "gear_4", forward/back and
 * left/right are mirrored. Handbrake is checked first and returns early, so crouching with both
 * active stops the player instead of reversing. Any exception in the logic is caught and
 * discarded, so it never leaves the input event.
 */
package com.prirotix.createrelicsplus.client.event;

import com.prirotix.createrelicsplus.item.GearshiftTorqueBootsItem;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber(modid = "createrelicsplus", value = Dist.CLIENT)
public class GearshiftBootsClientEvents {

    /**
     * Registered on the client side only. Runs on each movement input update and edits the input
     * object in place.
     */
    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = event.getEntity();
        // Only the player this client controls is affected.
        if (player != mc.player) return;

        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findFirstCurio(item -> item.getItem() instanceof GearshiftTorqueBootsItem));

        // Without the boots equipped, input is left untouched.
        if (curioOpt.isEmpty()) return;

        try {
            SlotResult slotResult = curioOpt.get();
            ItemStack bootsStack = slotResult.stack();
            // The cast holds because the curio search above matched only this item type.
            GearshiftTorqueBootsItem bootsItem = (GearshiftTorqueBootsItem) bootsStack.getItem();

            RelicData relicData = bootsItem.getRelicData(player, bootsStack);
            if (relicData == null) return;

            AbilityData transmissionAbility = relicData.getAbilitiesData().getAbilityData("torque_transmission");
            AbilityData handbrakeAbility = relicData.getAbilitiesData().getAbilityData("handbrake");

            // Handbrake: crouching cancels all movement input
            if (handbrakeAbility != null && handbrakeAbility.canPlayerUse(player) && "on".equals(handbrakeAbility.getMode())) {
                if (player.isCrouching()) {
                    // Both impulses and all four direction flags are cleared. The return then
                    // skips reverse gear.
                    event.getInput().forwardImpulse = 0.0f;
                    event.getInput().leftImpulse = 0.0f;
                    event.getInput().up = false;
                    event.getInput().down = false;
                    event.getInput().left = false;
                    event.getInput().right = false;
                    return;
                }
            }

            // Reverse gear: invert movement directions
            if (transmissionAbility != null && transmissionAbility.canPlayerUse(player) && "gear_4".equals(transmissionAbility.getMode())) {
                // Negating the impulses turns, for example, a forward impulse of 1.0 into −1.0, so
                // holding forward moves the player back.
                event.getInput().forwardImpulse *= -1.0f;
                event.getInput().leftImpulse *= -1.0f;
                // All four flags are saved before any are reassigned; otherwise setting up first
                // would overwrite the value down still needs.
                boolean oldUp = event.getInput().up;
                boolean oldDown = event.getInput().down;
                boolean oldLeft = event.getInput().left;
                boolean oldRight = event.getInput().right;

                event.getInput().up = oldDown;
                event.getInput().down = oldUp;
                event.getInput().left = oldRight;
                event.getInput().right = oldLeft;
            }

        } catch (Exception e) {
        }
    }
}
