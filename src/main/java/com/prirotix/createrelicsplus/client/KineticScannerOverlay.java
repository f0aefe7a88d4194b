/*
 * Draws a kinetic info panel to the left of the crosshair when the player wears Chief Goggles, on
 * the head or in a Curios slot, and can use their kinetic_scanning ability. After the crosshair
 * layer it inspects the targeted block and shows Create's own goggle overlay. It then builds lines
 * for rotation direction, speed and, when the network rank is enabled, network stress. For stress
 * it sends a throttled request packet and shows the static capacity and stress fields, with a
 * loading line while capacity is not positive.
 */
package com.prirotix.createrelicsplus.client;

import com.prirotix.createrelicsplus.item.ChiefGogglesItem;
import com.prirotix.createrelicsplus.network.C2SRequestNetworkDataPacket;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.simibubi.create.content.equipment.goggles.GoggleOverlayRenderer;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import it.hurts.sskirillss.relics.api.relics.data.AbilitiesData;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.network.PacketDistributor;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@EventBusSubscriber(modid = "createrelicsplus", value = Dist.CLIENT)
public class KineticScannerOverlay {

    /**
     * Holds the position and time of the last network-data request; these limit requests to one
     * per change of target or one per second.
     */
    public static BlockPos lastRequestedPos = null;
    public static long lastRequestTime = 0;
    /**
     * Holds the last network totals known on the client. Nothing in this class assigns them or
     * clears them when the target changes, so a new block shows the earlier totals until they are
     * updated.
     */
    public static float clientNetworkCapacity = 0;
    public static float clientNetworkStress = 0;

    @SubscribeEvent
    public static void onRenderGuiLayer(RenderGuiLayerEvent.Post event) {
        // The Post event fires after every GUI layer; filtering on the crosshair makes the panel
        // draw once per frame, right after the crosshair.
        if (!event.getName().equals(VanillaGuiLayers.CROSSHAIR)) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return;

        ItemStack relicStack = getWornGoggles(player);
        if (relicStack.isEmpty()) return;
        if (!(relicStack.getItem() instanceof ChiefGogglesItem relicItem)) return;

        RelicData relicData = relicItem.getRelicData(player, relicStack);
        if (relicData == null) return;

        AbilitiesData abilitiesData = relicData.getAbilitiesData();
        AbilityData kineticAbility = abilitiesData.getAbilityData("kinetic_scanning");

        if (kineticAbility == null || !kineticAbility.canPlayerUse(player)) return;

        boolean hasDirectionView;
        boolean hasSpeedView;
        boolean hasNetworkView;

        // A missing rank modifier or any other failure here skips the whole overlay for this
        // frame. Direction view needs no rank and is always on.
        try {
            hasDirectionView = true;
            hasSpeedView = kineticAbility.getRankModifierData("rank_speed_view").isEnabled();
            hasNetworkView = kineticAbility.getRankModifierData("rank_network_view").isEnabled();
        } catch (Exception e) {
            return;
        }

        // Only block hits count; looking at an entity or at nothing draws nothing extra.
        if (mc.hitResult instanceof BlockHitResult blockHitResult) {
            BlockPos pos = blockHitResult.getBlockPos();
            BlockEntity be = mc.level.getBlockEntity(pos);

            if (be instanceof KineticBlockEntity kineticEntity) {

                // Create's standard goggle overlay is drawn for any kinetic block, whatever the
                // ranks are, and the custom panel is added beside it.
                GoggleOverlayRenderer.renderOverlay(event.getGuiGraphics(), event.getPartialTick());

                // Рисуем левую панель (все тексты)
                if (hasDirectionView || hasSpeedView || hasNetworkView) {
                    List<Component> leftInfo = buildLeftPanelInfo(kineticEntity, hasDirectionView, hasSpeedView, hasNetworkView);
                    if (!leftInfo.isEmpty()) {
                        renderLeftPanel(event.getGuiGraphics(), mc, leftInfo);
                    }
                }
            }
        }
    }

    /**
     * The helmet slot is checked before Curios. Among Curios matches only the first is used, and
     * EMPTY means no goggles were found.
     */
    private static ItemStack getWornGoggles(LocalPlayer player) {
        if (player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.CHIEF_GOGGLES.get())) {
            return player.getItemBySlot(EquipmentSlot.HEAD);
        }

        Optional<ICuriosItemHandler> inventoryOpt = CuriosApi.getCuriosInventory(player);
        if (inventoryOpt.isPresent()) {
            List<SlotResult> equippedCurios = inventoryOpt.get().findCurios(ModItems.CHIEF_GOGGLES.get());
            if (!equippedCurios.isEmpty()) {
                return equippedCurios.get(0).stack();
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Lines are added in a fixed order: direction, speed, network header, totals or a loading
     * line, and then an overstress warning.
     */
    private static List<Component> buildLeftPanelInfo(KineticBlockEntity kineticEntity, boolean hasDirectionView, boolean hasSpeedView, boolean hasNetworkView) {
        List<Component> lines = new ArrayList<>();

        float realSpeed = kineticEntity.getSpeed();
        float theoreticalSpeed = kineticEntity.getTheoreticalSpeed();
        boolean isOverstressed = kineticEntity.isOverStressed();

        // Direction follows the sign of the actual speed, with positive meaning clockwise, and a
        // stopped block shows no direction line. The speed line below uses the theoretical speed.
        if (hasDirectionView && realSpeed != 0) {
            String directionKey = realSpeed > 0 ? "createrelicsplus.goggles.clockwise" : "createrelicsplus.goggles.counter_clockwise";
            lines.add(Component.translatable(directionKey).withStyle(ChatFormatting.GREEN));
        }

        if (hasSpeedView) {
            MutableComponent speedText = IRotate.SpeedLevel.getFormattedSpeedText(theoreticalSpeed, isOverstressed).component();
            lines.add(Component.translatable("createrelicsplus.goggles.speed").withStyle(ChatFormatting.GRAY).append(speedText));
        }

        if (hasNetworkView) {
            lines.add(Component.translatable("createrelicsplus.goggles.network").withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY));

            BlockPos currentPos = kineticEntity.getBlockPos();
            long now = System.currentTimeMillis();
            // A request goes out when the target block changes or when more than 1000 ms have
            // passed. Looking at one block for three seconds therefore sends about three packets
            // instead of one per frame.
            if (!currentPos.equals(lastRequestedPos) || (now - lastRequestTime) > 1000) {
                lastRequestedPos = currentPos;
                lastRequestTime = now;
                PacketDistributor.sendToServer(new C2SRequestNetworkDataPacket(currentPos));
            }

            if (clientNetworkCapacity > 0) {
                // The percentage is truncated. A stress of 850 against a capacity of 1000 gives
                // 85, shown in gold because it is over 80; exactly 80 stays aqua; an overstressed
                // block is always red.
                int percentage = (int) ((clientNetworkStress / clientNetworkCapacity) * 100);
                ChatFormatting statusColor = isOverstressed ? ChatFormatting.RED : (percentage > 80 ? ChatFormatting.GOLD : ChatFormatting.AQUA);

                lines.add(Component.translatable("createrelicsplus.goggles.network_values", String.format("%.1f", clientNetworkStress), String.format("%.1f", clientNetworkCapacity)).withStyle(statusColor));
                lines.add(Component.translatable("createrelicsplus.goggles.network_percentage", percentage).withStyle(ChatFormatting.DARK_GRAY));
            } else {
                lines.add(Component.translatable("createrelicsplus.goggles.loading").withStyle(ChatFormatting.DARK_GRAY));
            }

            if (isOverstressed) {
                lines.add(Component.translatable("createrelicsplus.goggles.overstressed").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
            }
        }

        return lines;
    }

    private static void renderLeftPanel(GuiGraphics graphics, Minecraft mc, List<Component> lines) {
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // 1. Находим центр экрана
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        int lineHeight = mc.font.lineHeight + 2;
        // Each line takes the font height plus 2 pixels, and 8 more pixels pad the panel's height.
        int totalHeight = lines.size() * lineHeight + 8;

        // 2. Вычисляем максимальную ширину текста
        int maxWidth = 0;
        for (Component line : lines) {
            int width = mc.font.width(line);
            if (width > maxWidth) maxWidth = width;
        }

        // 3. Смещаем панель влево от центра и центрируем по вертикали
        int x = centerX - maxWidth - 20;
        int y = centerY - (totalHeight / 2);

        // Рисуем плашку сразу в фиксированном месте
        graphics.fill(x - 5, y - 5, x + maxWidth + 5, y + totalHeight - 3, 0x77000000);
        graphics.fill(x - 4, y - 4, x + maxWidth + 4, y + totalHeight - 4, 0xAA222222);

        // Рисуем текст строка за строкой
        int currentY = y;
        for (Component line : lines) {
            graphics.drawString(mc.font, line, x, currentY, 0xFFFFFF, false);
            // The step matches the lineHeight used for totalHeight, which keeps every line inside
            // the background.
            currentY += mc.font.lineHeight + 2;
        }
    }
}
