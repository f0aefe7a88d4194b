// Stand-in for Create's GoggleOverlayRenderer: the goggle tooltip for the kinetic block under the crosshair.
package com.simibubi.create.content.equipment.goggles;

import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;

import java.util.ArrayList;
import java.util.List;

public class GoggleOverlayRenderer {
    /** Tooltip background colour (ARGB). */
    public static final int BACKGROUND = 0xF0100010;

    /**
     * Draws, right of the crosshair, a background and the lines for the kinetic block the player
     * looks at (title, speed text, overstress warning); nothing when the player wears no goggles.
     */
    public static void renderOverlay(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.options.hideGui) return;
        if (!(mc.hitResult instanceof BlockHitResult hit)) return;
        if (!GogglesItem.isWearingGoggles(mc.player)) return;
        BlockEntity be = mc.level.getBlockEntity(hit.getBlockPos());
        if (!(be instanceof KineticBlockEntity kinetic)) return;

        List<Component> lines = new ArrayList<>();
        lines.add(Component.literal("Kinetic Stats").withStyle(ChatFormatting.GRAY));
        lines.add(Component.literal(" Speed: ").withStyle(ChatFormatting.GRAY)
                .append(IRotate.SpeedLevel.getFormattedSpeedText(kinetic.getTheoreticalSpeed(), kinetic.isOverStressed()).component()));
        if (kinetic.isOverStressed()) lines.add(Component.literal(" Overstressed").withStyle(ChatFormatting.RED));

        int width = 0;
        for (Component line : lines) width = Math.max(width, mc.font.width(line));
        int lineHeight = mc.font.lineHeight + 1;
        int height = lines.size() * lineHeight;
        int x = mc.getWindow().getGuiScaledWidth() / 2 + 20;
        int y = mc.getWindow().getGuiScaledHeight() / 2 - height / 2;

        guiGraphics.fill(x - 3, y - 3, x + width + 3, y + height + 2, BACKGROUND);
        for (int i = 0; i < lines.size(); i++) {
            guiGraphics.drawString(mc.font, lines.get(i), x, y + i * lineHeight, 0xFFFFFF, true);
        }
    }
}
