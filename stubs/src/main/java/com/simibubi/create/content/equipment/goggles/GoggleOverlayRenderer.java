// Stand-in for Create's goggle overlay for the kinetic block under the crosshair.
package com.simibubi.create.content.equipment.goggles;

import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;

public class GoggleOverlayRenderer {
    /** With goggles worn: the speed text (red when overstressed) on a background right of the crosshair. */
    public static void renderOverlay(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.hitResult instanceof BlockHitResult hit) || !GogglesItem.isWearingGoggles(mc.player)
                || !(mc.level.getBlockEntity(hit.getBlockPos()) instanceof KineticBlockEntity kinetic)) return;
        // This stub shows only the speed text; Create's overlay shows the block entity's full
        // goggle tooltip.
        Component line = Component.literal("Speed: ").append(
                IRotate.SpeedLevel.getFormattedSpeedText(kinetic.getTheoreticalSpeed(), kinetic.isOverStressed()).component());
        int x = mc.getWindow().getGuiScaledWidth() / 2 + 20;
        int y = mc.getWindow().getGuiScaledHeight() / 2;
        guiGraphics.fill(x - 3, y - 3, x + mc.font.width(line) + 3, y + mc.font.lineHeight + 2, 0xF0100010);
        guiGraphics.drawString(mc.font, line, x, y, 0xFFFFFF, true);
    }
}
