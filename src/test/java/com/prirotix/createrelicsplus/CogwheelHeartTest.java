/*
 * Exercises the cogwheel heart's kinetic generation by posting NeoForge right-click-block events
 * at a shaft, then ticking the world and checking what the click left behind. Every test builds
 * its own world through world(rank, axis) and fires clicks through click. The checks cover the
 * kinetic anchor block entity, the shaft's kinetic network, the player's persistent data, chat
 * messages, food, experience and backtank air. The position constants are the only state the tests
 * share.
 */
package com.prirotix.createrelicsplus;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.FACING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirotix.createrelicsplus.blockentity.KineticAnchorBlockEntity;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllEnchantments;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.utils.EntityUtils;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Direction.Axis;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** The cogwheel heart's kinetic generation: the click, the kinetic anchor's run and the pulse bonuses. */
class CogwheelHeartTest {
    /**
     * The anchor goes at one end of the shaft along its axis and faces back into it, so a Z shaft
     * gets it on the south side and an X shaft on the east or west side.
     */
    private static final BlockPos SHAFT = new BlockPos(0, 2, 0);
    /**
     * The two ends of an X-axis shaft; filling them with stone blocks the anchor from being placed
     * there.
     */
    private static final BlockPos EAST = SHAFT.relative(Direction.EAST), WEST = SHAFT.relative(Direction.WEST);

    /** A world whose player wears a researched heart of the rank, at 64 RPM for 20 ticks, next to a shaft. */
    private static TestWorld world(int rank, Axis axis) {
        TestWorld world = TestWorld.create();
        ItemStack heart = world.equip("curio", ModItems.COGWHEEL_HEART.get());
        world.rank(heart, rank);
        AbilityData ability = world.research(heart, "kinetic_generation");
        ability.getStatData("rotation_speed").setQuality(10);
        ability.getStatData("impulse_duration").setQuality(10);
        // Flag 3 sends a block update and syncs the client, so the shaft's block entity exists
        // before any click.
        world.level.setBlock(SHAFT, AllBlocks.SHAFT.defaultBlockState().setValue(AXIS, axis), 3);
        return world;
    }

    /**
     * The face is null, and post returns the same event. A canceled event means the heart handled
     * the click; an uncanceled one means it refused and left the click to normal handling.
     */
    private static PlayerInteractEvent.RightClickBlock click(TestWorld world, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(world.player, InteractionHand.MAIN_HAND, pos, null));
    }

    /**
     * Reads the newest chat line, so it needs at least one message to have been sent.
     */
    private static String lastMessage(TestWorld world) {
        return world.player.messages.get(world.player.messages.size() - 1).getString();
    }

    private static ItemStack chest(TestWorld world) {
        return world.player.getItemBySlot(EquipmentSlot.CHEST);
    }

    /**
     * A backtank with no air component reads as 0, so a fresh copper backtank starts empty.
     */
    private static int air(TestWorld world) {
        return chest(world).getOrDefault(AllDataComponents.BACKTANK_AIR, 0);
    }

    @Test
    void clickPlacesAnchorAndRecordsThePulse() {
        TestWorld world = world(0, Axis.Z);
        PlayerInteractEvent.RightClickBlock event = click(world, SHAFT);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        BlockPos anchor = SHAFT.relative(Direction.SOUTH);
        // The anchor sits on the south end of the Z shaft and faces north into it.
        assertEquals(Direction.NORTH, world.level.getBlockState(anchor).getValue(FACING));
        KineticAnchorBlockEntity be = (KineticAnchorBlockEntity) world.level.getBlockEntity(anchor);
        assertEquals(64.0F, be.targetSpeed);
        assertEquals(20, be.ticksLeft);

        CompoundTag data = world.player.getPersistentData();
        // The pulse ends at game time 20 (click at 0 plus 20 ticks), and the stored anchor
        // position 0, 2, 1 is the shaft's south neighbour.
        assertEquals(List.of(20L, 0L, 2L, 1L), Stream.of("pulse_end", "anchor_x", "anchor_y", "anchor_z")
                .map(key -> data.getLong("createrelicsplus_heart_" + key)).toList());
        // At rank 0 neither rank flag is set.
        assertFalse(data.getBoolean("createrelicsplus_has_rank_resonance") || data.getBoolean("createrelicsplus_has_rank_overcharge"));
        ItemStack heart = EntityUtils.findEquippedCurios(world.player, ModItems.COGWHEEL_HEART.get()).get(0);
        assertEquals(15.0, TestWorld.relic(world.player, heart).getLevelingData().getExperience());
        assertEquals(1.0, world.research(heart, "kinetic_generation").getStatisticData().getMetricData("machines_powered").getValue());
        // The pulse costs one food point from the player's starting 20.
        assertEquals(19, world.player.getFoodData().getFoodLevel());
        // The seconds are formatted with the same %.1f call, so the expected text matches the
        // locale's decimal separator.
        assertEquals("Kinetic pulse: 64 RPM for " + String.format("%.1f", 1.0F) + " sec!", lastMessage(world));

        // The 200-tick cooldown refuses the next click.
        world.level.removeBlock(anchor, false);
        // The game time is still 0, so all 200 cooldown ticks remain: 200 / 20 = 10 seconds.
        assertFalse(click(world, SHAFT).isCanceled());
        assertEquals("The Cogwheel Heart is recharging: 10 seconds left", lastMessage(world));
    }

    @Test
    void anchorDrivesTheShaftThenRemovesItself() {
        TestWorld world = world(0, Axis.X);
        // Stone on the east end forces the anchor onto the west end, facing east.
        world.level.setBlock(EAST, Blocks.STONE.defaultBlockState(), 3);
        KineticBlockEntity shaft = (KineticBlockEntity) world.level.getBlockEntity(SHAFT);
        click(world, SHAFT);
        assertEquals(Direction.EAST, world.level.getBlockState(WEST).getValue(FACING));
        world.tick(19);
        assertTrue(world.level.getBlockEntity(WEST) instanceof KineticAnchorBlockEntity);
        assertEquals(64.0F, shaft.getSpeed());
        // While the anchor runs, the network's capacity is the target speed of 64 times 1000000.
        assertEquals(64.0F * 1000000, shaft.getOrCreateNetwork().calculateCapacity());

        // The 20th tick reaches the pulse end: the anchor removes itself, the shaft stops and it
        // is left with no network.
        world.tick(1);
        assertTrue(world.level.isEmptyBlock(WEST));
        assertEquals(0.0F, shaft.getTheoreticalSpeed());
        assertNull(shaft.getOrCreateNetwork());
    }

    @Test
    void pulseGivesRankBonusesNearTheAnchor() {
        // Rank 1: regeneration only.
        TestWorld world = world(1, Axis.Y);
        // A backtank is worn so the test can show that rank 1 adds no air.
        world.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(AllItems.COPPER_BACKTANK));
        world.player.setHealth(10.0F);
        click(world, SHAFT);
        world.tick(2);
        assertEquals(11.0F, world.player.getHealth()); // level 0 heals as the 50-tick effect starts
        assertEquals(0, air(world));

        // Rank 3: air too, up to 900 + 300 per Capacity level; only within 8 blocks and while the pulse lasts.
        world = world(3, Axis.Y);
        ItemStack tank = new ItemStack(AllItems.COPPER_BACKTANK);
        // One Capacity level raises the tank's limit to 900 + 300 = 1200.
        tank.enchant(world.level.holderOrThrow(AllEnchantments.CAPACITY), 1);
        world.player.setItemSlot(EquipmentSlot.CHEST, tank);
        click(world, SHAFT);
        world.tick(1);
        assertTrue(world.player.hasEffect(MobEffects.REGENERATION));
        // A rank 3 pulse adds 20 air on each tick.
        assertEquals(20, air(world));
        // Starting at 1190, one refill would give 1210, so this checks that the air is capped at
        // 1200.
        chest(world).set(AllDataComponents.BACKTANK_AIR, 1190);
        world.tick(1);
        assertEquals(1200, air(world));

        chest(world).set(AllDataComponents.BACKTANK_AIR, 100);
        // The player moves to z 9.5, past the 8-block reach, so this tick adds no air.
        world.player.moveTo(0.5, 1.0, 9.5, 0.0F, 0.0F);
        world.tick(1);
        assertEquals(100, air(world));
        world.player.moveTo(0.5, 1.0, 0.5, 0.0F, 0.0F);
        // Back in range, 17 ticks bring the game time to 20. The tick that reaches the pulse end
        // adds nothing, so there are 16 refills.
        world.tick(17);
        assertEquals(100 + 20 * 16, air(world)); // game times 4..19
    }

    @Test
    void errorPathsPlaceNothing() {
        TestWorld world = world(0, Axis.X);
        world.level.setBlock(EAST, Blocks.STONE.defaultBlockState(), 3);
        world.level.setBlock(WEST, Blocks.STONE.defaultBlockState(), 3);
        // With both ends blocked the click is refused and a message says why.
        assertFalse(click(world, SHAFT).isCanceled());
        assertEquals("No free space next to the shaft for the anchor", lastMessage(world));

        // A belt, or a block without a kinetic block entity: nothing, not even a message.
        int messages = world.player.messages.size();
        world.level.removeBlock(WEST, false);
        world.level.setBlock(SHAFT, AllBlocks.BELT.defaultBlockState().setValue(AXIS, Axis.X), 3);
        // || stops early, but both clicks must be uncanceled for the assertion to pass, so in the
        // passing case both run.
        assertFalse(click(world, SHAFT).isCanceled() || click(world, EAST).isCanceled());
        assertEquals(messages, world.player.messages.size());
        assertTrue(world.level.isEmptyBlock(WEST));

        // Cooldown seconds round up: 21 ticks left shows 2.
        world.level.setBlock(SHAFT, AllBlocks.SHAFT.defaultBlockState().setValue(AXIS, Axis.X), 3);
        // This click is made at game time 0, so the cooldown runs until 200.
        assertTrue(click(world, SHAFT).isCanceled());
        world.tick(179);
        // After 179 ticks, 21 ticks remain, and 21 / 20 rounded up gives 2 seconds.
        assertFalse(click(world, SHAFT).isCanceled());
        assertEquals("The Cogwheel Heart is recharging: 2 seconds left", lastMessage(world));

        // Food level 6 or less.
        world = world(0, Axis.X);
        // Food level 6 is already low enough to refuse, so the limit is above 6.
        world.player.getFoodData().setFoodLevel(6);
        assertFalse(click(world, SHAFT).isCanceled());
        assertEquals("You are too hungry to make a kinetic pulse", lastMessage(world));
        // A refused click places no anchor.
        assertTrue(world.level.isEmptyBlock(EAST));
    }
}
