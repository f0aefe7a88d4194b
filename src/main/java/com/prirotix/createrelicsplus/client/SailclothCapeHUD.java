/*
 * Draws up to two charge bars on the in-game HUD: one for the first equipped Curios item that is a
 * SailclothCapeItem, showing its wind charge, and one for the first equipped
 * InductionHeatingCoreItem, showing its heat charges. Each bar is 80 scaled pixels wide, with a
 * "current / max" label drawn 10 pixels above it. Both bars are placed by the configured
 * HUDPosition. The core bar's coordinates depend on whether a cape was found, so the two never
 * overlap. The core bar also needs relic data in which the "induction_smelting" ability is usable
 * by the player.
 */
package com.prirotix.createrelicsplus.client;

import com.prirotix.createrelicsplus.config.CreateRelicsPlusConfig;
import com.prirotix.createrelicsplus.config.HUDPosition;
import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;
import com.prirotix.createrelicsplus.item.SailclothCapeItem;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.Optional;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class SailclothCapeHUD {
    /**
     * Reads the position and scaled window size on every call, so the layout follows window
     * resizes and GUI scale changes, and both bars share one position value.
     */
    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Nothing is drawn with no local player, in spectator mode, or while the GUI is hidden.
        if (player == null || player.isSpectator() || mc.options.hideGui) return;

        HUDPosition currentPos = CreateRelicsPlusConfig.CAPE_HUD_POSITION.get();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // Shared by both bars and by the label alignment below, so changing it resizes and
        // re-anchors everything.
        int barWidth = 80;

        // Shift up to make room for the air bubbles while underwater
        int waterOffset = 0;
        if (currentPos == HUDPosition.ABOVE_HOTBAR && player.getAirSupply() < player.getMaxAirSupply()) {
            // Only the ABOVE_HOTBAR cases subtract this, for both the cape and the core bar.
            waterOffset = 10;
        }

        // findFirstCurio stops at the first match, so with several capes equipped only one is
        // shown.
        Optional<SlotResult> capeOpt = CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findFirstCurio(item -> item.getItem() instanceof SailclothCapeItem));

        if (capeOpt.isPresent()) {
            ItemStack capeStack = capeOpt.get().stack();
            int currentCharge = SailclothCapeItem.getWindCharge(capeStack);

            int maxCharge = SailclothCapeItem.getMaxCharge(capeStack, player);
            // Falling back to 100 keeps the fill division below from dividing by zero or going
            // negative.
            if (maxCharge <= 0) maxCharge = 100;

            // Clamping keeps an overcharged stack from drawing past the bar's end or showing a
            // number above the max.
            int displayCharge = Math.min(currentCharge, maxCharge);
            // For example, a charge of 30 with a max of 120 gives 30/120 × 80 = 20 filled pixels,
            // with rounding to the nearest pixel.
            int filledWidth = (int) Math.round((double) displayCharge / maxCharge * barWidth);

            int x = 0, y = 0;
            // On a 427-wide screen, TOP_RIGHT gives x = 427 − 80 − 10 = 337. Any position not
            // listed falls through to the BOTTOM_RIGHT layout.
            switch (currentPos) {
                case TOP_LEFT:           x = 10; y = 15; break;
                case TOP_RIGHT:          x = screenWidth - barWidth - 10; y = 15; break;
                case ABOVE_HOTBAR:       x = screenWidth / 2 + 10; y = screenHeight - 45 - waterOffset; break;
                case BOTTOM_RIGHT:
                default:                 x = screenWidth - barWidth - 10; y = screenHeight - 10; break;
            }

            // Layers are drawn back to front: a border one pixel larger on every side, a
            // 4-pixel-high track, then the fill and a 1-pixel top highlight over it.
            graphics.fill(x - 1, y - 1, x + barWidth + 1, y + 5, 0xFF2A1C12);
            graphics.fill(x, y, x + barWidth, y + 4, 0xFF140D07);
            // Skipping at zero avoids drawing empty rectangles.
            if (filledWidth > 0) {
                graphics.fill(x, y, x + filledWidth, y + 4, 0xFFE08A3C);
                graphics.fill(x, y, x + filledWidth, y + 1, 0xFFF7C385);
            }

            String text = displayCharge + " / " + maxCharge;
            int textWidth = mc.font.width(text);
            // Labels are centred by default, left-aligned to the bar for TOP_LEFT, and
            // right-aligned to the bar's end for both right-side positions.
            int textX = x + (barWidth / 2) - (textWidth / 2);
            if (currentPos == HUDPosition.TOP_LEFT) textX = x;
            else if (currentPos == HUDPosition.TOP_RIGHT || currentPos == HUDPosition.BOTTOM_RIGHT) textX = x + barWidth - textWidth;

            graphics.drawString(mc.font, text, textX, y - 10, 0xFFE08A3C, true);
        }

        Optional<SlotResult> coreOpt = CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findFirstCurio(item -> item.getItem() instanceof InductionHeatingCoreItem));

        if (coreOpt.isPresent()) {
            ItemStack coreStack = coreOpt.get().stack();
            InductionHeatingCoreItem coreItem = (InductionHeatingCoreItem) coreStack.getItem();
            RelicData relicData = coreItem.getRelicData(player, coreStack);

            // Without relic data or a usable "induction_smelting" ability, no core bar or label is
            // drawn.
            if (relicData != null) {
                AbilityData smeltingAbility = relicData.getAbilitiesData().getAbilityData("induction_smelting");
                if (smeltingAbility != null && smeltingAbility.canPlayerUse(player)) {
                    int currentCoreCharge = InductionHeatingCoreItem.getHeatCharges(coreStack);
                    // The cap grows by 64 per ability level: level 0 gives 64, and level 3 gives
                    // 64 + 192 = 256.
                    int maxCoreCharge = 64 + (smeltingAbility.getLevel() * 64);

                    int displayCoreCharge = Math.min(currentCoreCharge, maxCoreCharge);
                    // Same clamp-and-scale as the cape bar: 96 of 192 fills 40 pixels.
                    int filledCoreWidth = (int) Math.round((double) displayCoreCharge / maxCoreCharge * barWidth);

                    int cx = 0, cy = 0;

                    // Offset the core bar when the cape bar is also shown
                    switch (currentPos) {
                        case TOP_LEFT:     cx = 10;
                            // With a cape shown, the core bar sits 30 pixels lower, below the cape
                            // bar and clear of its own label.
                            cy = capeOpt.isPresent() ? 45 : 15; break;
                        case TOP_RIGHT:    cx = screenWidth - barWidth - 10;
                            cy = capeOpt.isPresent() ? 45 : 15; break;
                        case ABOVE_HOTBAR:
                            cx = screenWidth / 2 + 10;
                            // Above the hotbar, the core bar stacks 16 pixels above the cape bar
                            // instead, and still shifts with the air-bubble offset.
                            cy = capeOpt.isPresent() ? screenHeight - 45 - 16 - waterOffset : screenHeight - 45 - waterOffset;
                            break;
                        case BOTTOM_RIGHT:
                        default:           cx = screenWidth - barWidth - 10;
                            // At bottom right, the core bar moves 25 pixels up, above the cape bar
                            // at screenHeight − 10.
                            cy = capeOpt.isPresent() ? screenHeight - 35 :
                                    screenHeight - 10; break;
                    }

                    // Uses the same border, track, fill and highlight layering as the cape bar,
                    // with its own colours.
                    graphics.fill(cx - 1, cy - 1, cx + barWidth + 1, cy + 5, 0xFF2A1412);
                    graphics.fill(cx, cy, cx + barWidth, cy + 4, 0xFF140707);

                    if (filledCoreWidth > 0) {
                        graphics.fill(cx, cy, cx + filledCoreWidth, cy + 4, 0xFFD63E23);

                        graphics.fill(cx, cy, cx + filledCoreWidth, cy + 1, 0xFFFFA375);
                    }

                    String coreText = displayCoreCharge + " / " + maxCoreCharge;
                    int coreTextWidth = mc.font.width(coreText);
                    // Follows the same alignment rules as the cape label, so both labels line up
                    // in each position.
                    int coreTextX = cx + (barWidth / 2) - (coreTextWidth / 2);
                    if (currentPos == HUDPosition.TOP_LEFT) coreTextX = cx;
                    else if (currentPos == HUDPosition.TOP_RIGHT || currentPos == HUDPosition.BOTTOM_RIGHT) coreTextX = cx + barWidth - coreTextWidth;
                    graphics.drawString(mc.font, coreText, coreTextX, cy - 10, 0xFFFFA375, true);
                }
            }
        }
    }
}
