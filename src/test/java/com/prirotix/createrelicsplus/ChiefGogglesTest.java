/*
 * Exercises the chief goggles against a small Create setup: a creative motor at 16 RPM drives a
 * shaft that the player looks at. The tests cover four things. First, when the goggles count as
 * Create goggles. Second, scanning experience, which goes to the first researched pair once per 20
 * ticks. Third, the HUD panel's lines and colours by rank. Fourth, the rate-limited network
 * request packets. Helpers aim the client's hit result, render a HUD frame and keep only the
 * panel's text, which lies left of screen x 213. Static overlay fields are reset before each test.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirotix.createrelicsplus.client.KineticScannerOverlay;
import com.prirotix.createrelicsplus.network.C2SRequestNetworkDataPacket;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Chief goggles: the Create goggles predicate, scanning experience, the scanner overlay and its network packets. */
class ChiefGogglesTest {
    /**
     * The Z-axis shaft placed right in front of the player's eyes.
     */
    private static final BlockPos SHAFT = new BlockPos(0, 2, 2);
    private final Minecraft mc = Minecraft.getInstance();
    private TestWorld world;
    private CreativeMotorBlockEntity motor;
    private KineticBlockEntity shaft;
    private GuiGraphics graphics;

    // A creative motor (16 RPM) drives the Z shaft in front of the player's eyes.
    @BeforeEach
    void setUp() {
        world = TestWorld.create();
        world.level.setBlock(SHAFT, AllBlocks.SHAFT.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.Z), 3);
        BlockPos motorPos = new BlockPos(0, 2, 3);
        // At z 3 and facing north, the motor points at the shaft at z 2 and drives it.
        world.level.setBlock(motorPos, AllBlocks.CREATIVE_MOTOR.defaultBlockState().setValue(BlockStateProperties.FACING, Direction.NORTH), 3);
        // One tick lets the motor and shaft form their kinetic network before the block entities
        // are read.
        world.tick(1);
        motor = (CreativeMotorBlockEntity) world.level.getBlockEntity(motorPos);
        shaft = (KineticBlockEntity) world.level.getBlockEntity(SHAFT);
        look(SHAFT);
        // These overlay fields are static and outlive each test, so they are cleared to keep the
        // request and stress state from leaking between tests.
        KineticScannerOverlay.lastRequestedPos = null;
        KineticScannerOverlay.clientNetworkCapacity = KineticScannerOverlay.clientNetworkStress = 0;
    }

    @Test
    void chiefGogglesCountAsCreateGoggles() {
        assertFalse(GogglesItem.isWearingGoggles(world.player));
        world.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.CHIEF_GOGGLES.get()));
        assertTrue(GogglesItem.isWearingGoggles(world.player));
        world.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // A Zinc Ward in the curio slot does not count as goggles.
        world.equip("curio", ModItems.ZINC_WARD.get());
        assertFalse(GogglesItem.isWearingGoggles(world.player));
        // The goggles count from the head curio slot as well as from the vanilla head slot.
        world.equip("head", ModItems.CHIEF_GOGGLES.get());
        assertTrue(GogglesItem.isWearingGoggles(world.player));
    }

    @Test
    void scanningARunningMachineGivesExperienceEverySecond() {
        ItemStack held = new ItemStack(ModItems.CHIEF_GOGGLES.get());
        world.player.setItemSlot(EquipmentSlot.MAINHAND, held);
        ItemStack worn = world.equip("head", ModItems.CHIEF_GOGGLES.get());
        world.research(worn, "kinetic_scanning");
        world.tick(19); // game time 20: the held pair comes first and is not researched
        assertEquals(0, xp(held) + xp(worn));
        AbilityData ability = world.research(held, "kinetic_scanning");
        // At game time 39 no full second has passed, so there is no experience yet.
        world.tick(19);
        assertEquals(0, xp(held));
        world.tick(1);
        // At time 40 the held pair earns 2 experience and one scanned second.
        assertEquals(2, xp(held));
        assertEquals(1, ability.getStatisticData().getMetricData("seconds_scanned").getValue());
        world.tick(1);
        world.level.setBlock(new BlockPos(0, 2, -6), AllBlocks.CREATIVE_MOTOR.defaultBlockState(), 3);
        world.player.setYRot(180); // north: air, then a running motor 5.5 blocks away
        // This ends at time 60 while the player faces north; the motor there is out of reach, so
        // no experience is given.
        world.tick(19);
        world.player.setYRot(0);
        motor.setGeneratedSpeed(0);
        // Facing the shaft again, but with the motor stopped: up to time 80 a machine that does
        // not turn earns nothing.
        world.tick(20);
        assertEquals(2, xp(held));
        // The worn pair never earns experience, because the held pair is checked first.
        assertEquals(0, xp(worn));
        motor.setGeneratedSpeed(16);
        world.tick(20);
        // Running again: time 100 adds 2 more experience.
        assertEquals(4, xp(held));
    }

    @Test
    void overlayDrawsCreateOverlayAndTheDirectionPanel() {
        wear(0);
        // Rank 0 shows only the direction line.
        assertEquals(List.of("Rotating clockwise"), frame());
        // Create's overlay first (right of the centre), then the panel
        assertEquals(List.of("Speed: Slow (16 RPM)", "Rotating clockwise"), graphics.texts().stream().map(Text::text).toList());
        // The panel's background box spans x 80 to 198, left of the centre.
        assertTrue(graphics.fills().contains(new GuiGraphics.Fill(80, 106, 198, 127, 0x77000000))); // 18 chars, left
        motor.setGeneratedSpeed(-64);
        assertEquals(List.of("Rotating counter-clockwise"), frame());
        // Stone is not kinetic, so the panel is empty.
        look(new BlockPos(1, 0, 1)); // stone
        assertEquals(List.of(), frame());
        look(SHAFT);
        // The unresearched pair in the vanilla head slot is checked before the curio pair and
        // hides the panel.
        mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.CHIEF_GOGGLES.get())); // unresearched, comes first
        assertEquals(List.of(), frame());
    }

    @Test
    void overlayRankGatesAndNetworkColours() {
        ItemStack worn = wear(1);
        assertEquals(List.of("Rotating clockwise", "Speed: Slow (16 RPM)"), frame());
        world.rank(worn, 2);
        // Every 1 RPM counts, so 13107.2 * 16 = 209715.2 of 262144 su, exactly 80 %.
        shaft.setStressImpact(13107.2F); // 16 RPM each: 80 % of the motor's capacity, still aqua
        assertEquals(List.of("Rotating clockwise", "Speed: Slow (16 RPM)", "Kinetic network",
                "Stress: 209715.2 / 262144.0 su", "80% of capacity used"), frame());
        assertColour(ChatFormatting.AQUA, 3);
        shaft.setStressImpact(14000);
        // Moving the last request more than a second back lets the next frame ask the server
        // again.
        KineticScannerOverlay.lastRequestTime -= 1001; // a second later
        // 14000 * 16 = 224000 su, about 85.4 %, shown as 85 % and coloured gold instead of aqua.
        assertEquals("85% of capacity used", frame().get(4));
        assertColour(ChatFormatting.GOLD, 3);
        shaft.setStressImpact(20000);
        KineticScannerOverlay.lastRequestTime -= 1001;
        // 20000 * 16 = 320000 su, about 122 %; the network stops, so the direction line is gone
        // and every line moves up one.
        assertEquals(List.of("Speed: Slow (16 RPM)", "Kinetic network", "Stress: 320000.0 / 262144.0 su",
                "122% of capacity used", "Overstressed!"), frame()); // stopped: no direction line
        assertColour(ChatFormatting.RED, 2);
        assertColour(ChatFormatting.RED, 4);
        assertTrue(panel().get(4).component().getStyle().isBold());
    }

    @Test
    void networkDataTravelsByPacketAtMostOnceASecondPerPosition() {
        // 5 marks the value, so that a reply would show up as a change.
        KineticScannerOverlay.clientNetworkCapacity = 5;
        PacketDistributor.sendToServer(new C2SRequestNetworkDataPacket(new BlockPos(1, 0, 1))); // stone: no reply
        assertEquals(5, KineticScannerOverlay.clientNetworkCapacity);
        BlockPos far = new BlockPos(0, 2, 40);
        world.level.setBlock(far, AllBlocks.SHAFT.defaultBlockState(), 3);
        // The shaft at z 40 is beyond reach, so the server sends nothing back.
        PacketDistributor.sendToServer(new C2SRequestNetworkDataPacket(far)); // out of reach: no reply
        assertEquals(5, KineticScannerOverlay.clientNetworkCapacity);
        KineticScannerOverlay.clientNetworkCapacity = 0;

        wear(2);
        BlockPos lone = new BlockPos(5, 2, 2);
        world.level.setBlock(lone, AllBlocks.SHAFT.defaultBlockState(), 3);
        look(lone); // on no network: the reply carries no capacity
        assertEquals(List.of("Speed: None (0 RPM)", "Kinetic network", "Reading the network..."), frame());
        // Within the same second, a new position is still asked at once, because the limit applies
        // per position.
        look(SHAFT); // a new position is asked at once
        assertEquals("Stress: 0.0 / 262144.0 su", frame().get(3));
        shaft.setStressImpact(100);
        // The same position within the second keeps the cached figure, so the new impact is not
        // seen yet.
        assertEquals("Stress: 0.0 / 262144.0 su", frame().get(3)); // same position within the second
        KineticScannerOverlay.lastRequestTime -= 1001;
        // After the second has passed, 100 * 16 = 1600 su comes through.
        assertEquals("Stress: 1600.0 / 262144.0 su", frame().get(3));
    }

    // Researched chief goggles in a Curios slot of the client's player.
    private ItemStack wear(int rank) {
        // The overlay reads the client's player, so the goggles go on mc.player rather than on
        // world.player.
        ItemStack worn = TestWorld.equip(mc.player, "head", ModItems.CHIEF_GOGGLES.get());
        TestWorld.research(mc.player, worn, "kinetic_scanning");
        world.rank(worn, rank);
        return worn;
    }

    private void look(BlockPos pos) {
        // Only the block position matters to the overlay; the hit location and face are
        // placeholders.
        mc.hitResult = new BlockHitResult(Vec3.ZERO, Direction.NORTH, pos, false);
    }

    // Renders the HUD and returns the lines of the mod's panel.
    private List<String> frame() {
        graphics = new GuiGraphics();
        world.loader.getGuiLayers().render(graphics, DeltaTracker.ZERO);
        return panel().stream().map(Text::text).toList();
    }

    // The panel lies left of the centre (x 213), Create's overlay right of it.
    private List<Text> panel() {
        // Keeps only the text left of x 213; Create's overlay draws to the right of it.
        return graphics.texts().stream().filter(t -> t.x() < 213).toList();
    }

    private void assertColour(ChatFormatting expected, int line) {
        assertEquals(TextColor.fromLegacyFormat(expected), panel().get(line).component().getStyle().getColor());
    }

    private double xp(ItemStack stack) {
        // Experience is read from the relic's leveling data on world.player, which holds the
        // stacks used by the experience test.
        return TestWorld.relic(world.player, stack).getLevelingData().getExperience();
    }
}
