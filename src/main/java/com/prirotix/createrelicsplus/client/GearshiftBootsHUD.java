/*
 * Draws the gearshift boots HUD in the lower-left corner. It appears when the player wears the
 * boots in a Curios slot and can use their torque_transmission ability. It shows a 16-pixel icon
 * for the current gear and the player's horizontal speed converted into an RPM figure.
 */
package com.prirotix.createrelicsplus.client;

import com.prirotix.createrelicsplus.item.GearshiftTorqueBootsItem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.CuriosApi;

public class GearshiftBootsHUD {

    private static final ResourceLocation GEAR_HUD_TEXTURE = ResourceLocation.fromNamespaceAndPath("createrelicsplus", "textures/gui/gear_hud.png");

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        // Nothing is drawn for spectators or while the GUI is hidden.
        if (player == null || player.isSpectator() || mc.options.hideGui) return;
        var curioOpt = CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findFirstCurio(item -> item.getItem() instanceof GearshiftTorqueBootsItem));

        if (curioOpt.isEmpty()) return;

        ItemStack bootsStack = curioOpt.get().stack();

        // Any exception while reading relic data hides the HUD instead of breaking the frame. If
        // the found item is not the boots class, the ability check is skipped.
        try {
            if (bootsStack.getItem() instanceof GearshiftTorqueBootsItem bootsItem) {
                var relicData = bootsItem.getRelicData(player, bootsStack);
                var abilitiesData = relicData.getAbilitiesData();
                var transmission = abilitiesData.getAbilityData("torque_transmission");

                if (transmission == null || !transmission.canPlayerUse(player)) {
                    return;
                }
            }
        } catch (Exception e) {
            return;
        }

        int gear = GearshiftTorqueBootsItem.getGearMode(player, bootsStack);
        Vec3 velocity = player.getDeltaMovement();
        double horizontalSpeed = Math.sqrt(velocity.x * velocity.x + velocity.z * velocity.z);
        // RPM is the horizontal distance per tick times 905, minus one, truncated toward zero. For
        // example, 0.1 gives 89, while speeds below about 0.0022 truncate to 0.
        int rpmValue = horizontalSpeed == 0 ? 0 : (int)((horizontalSpeed * 905) - 1);

        int screenHeight = mc.getWindow().getGuiScaledHeight();
        int x = 10;
        // The icon sits 10 pixels from the left edge and 26 pixels above the bottom of the scaled
        // screen, with the text 20 pixels to its right.
        int y = screenHeight - 26;

        // The texture is a 16×64 strip of four 16-pixel frames: gear 1 reads from v=0, gear 2 from
        // v=16, and so on up to gear 4 at v=48.
        int textureV = (gear - 1) * 16;
        graphics.blit(GEAR_HUD_TEXTURE, x, y, 0, textureV, 16, 16, 16, 64);

        String rpmText = rpmValue + " RPM";
        int textColor = 0xFFE08A3C;
        graphics.drawString(mc.font, rpmText, x + 20, y + 4, textColor, true);
    }
}
