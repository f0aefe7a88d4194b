/*
 * Tests drive the sailcloth cape relic in a client-side TestWorld, with its own game directory so
 * that a client config file can be written and read. Helpers equip the cape in the back slot,
 * fetch its ability data and place entities either in the air at y 50 or on the ground at y 1.
 * Periodic effects run on fixed player ticks, so tests set tickCount just before the tick they
 * want. For the HUD, hud() writes the position setting into the config, reloads it and renders the
 * cape's GUI layer into a GuiGraphics that records each fill and text call, and the tests compare
 * those calls as strings.
 */
package com.prirotix.createrelicsplus;

import static com.prirotix.createrelicsplus.item.SailclothCapeItem.getWindCharge;
import static com.prirotix.createrelicsplus.item.SailclothCapeItem.setWindCharge;
import static org.junit.jupiter.api.Assertions.*;

import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.junit.jupiter.api.Test;

/** The sailcloth cape: wind charge, glide, cyclone burst, thermal lift and its charge HUD. */
class SailclothCapeTest {
    /**
     * hud() writes the client config under this directory, and world() passes it to the test world
     * so the loader reads it back.
     */
    private static final Path GAME_DIR = Path.of("target", "sailcloth-cape-game");

    private static TestWorld world() {
        // The client side gives a Minecraft instance with a local player and the GUI layers that
        // the HUD tests render.
        return TestWorld.create(Dist.CLIENT, GAME_DIR);
    }

    private static AbilityData ability(TestWorld world, ItemStack cape, String id) {
        return TestWorld.relic(world.player, cape).getAbilitiesData().getAbilityData(id);
    }

    private static void airborne(Entity entity, double x, double vy) {
        // At y 50 the entity is high above the floor; clearing onGround makes the cape treat it as
        // airborne from the first tick.
        entity.moveTo(x, 50.0, 0.5, 0.0F, 0.0F);
        entity.setOnGround(false);
        entity.setDeltaMovement(0.0, vy, 0.0);
    }

    private static <E extends Entity> E spawn(TestWorld world, E entity, double x, double z) {
        entity.moveTo(x, 1.0, z, 0.0F, 0.0F);
        // Zero velocity and onGround set make the entity count as standing on the floor from the
        // first tick, with no fall to land from.
        entity.setOnGround(true);
        entity.setDeltaMovement(Vec3.ZERO);
        world.level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void sprintingAndFallingChargeTheCape() {
        TestWorld world = world();
        var player = world.player;
        ItemStack cape = world.equip("back", ModItems.SAILCLOTH_CAPE.get());
        AbilityData wind = ability(world, cape, "wind_harvesting");
        wind.getStatData("charge_generation").setQuality(10); // 1.5: +2 a gain
        player.setSprinting(true);
        // Six gains of 2 give 12 charge and 6 on the absorbed-energy metric.
        world.tick(100); // gains at 15, 30 ... 90; experience at 100
        assertEquals(List.of(12, 6.0, 1.0), List.of(getWindCharge(cape), wind.getStatisticData().getMetricData("absorbed_wind_energy")
                .getValue(), TestWorld.relic(player, cape).getLevelingData().getExperience()));

        // Falling fast at 0 charge (so no glide) on tick 200: a gain and the airborne experience.
        player.setSprinting(false);
        setWindCharge(cape, 0, player);
        airborne(player, 100.5, -0.5);
        // After this tick tickCount is 199, which gives no gain; the next tick reaches 200 and
        // gains.
        player.tickCount = 198;
        world.tick(1);
        assertEquals(0, getWindCharge(cape));
        world.tick(1);
        assertEquals(List.of(2, 7.0, 2.0), List.of(getWindCharge(cape), wind.getStatisticData().getMetricData("absorbed_wind_energy")
                .getValue(), TestWorld.relic(player, cape).getLevelingData().getExperience()));

        // Level 2: max 150, and a gain past it stops there.
        spawn(world, player, 0.5, 0.5).setSprinting(true);
        wind.setLevel(2);
        // Tick 210 is a multiple of 15, so the sprinting gain of 2 would give 151; the cap keeps
        // it at 150.
        setWindCharge(cape, 149, player);
        player.tickCount = 209;
        world.tick(1);
        assertEquals(150, getWindCharge(cape));
    }

    @Test
    void glideSlowsTheFallDrainsChargeAndLingers() {
        TestWorld world = world();
        var player = world.player;
        ItemStack cape = world.equip("back", ModItems.SAILCLOTH_CAPE.get());
        AbilityData glide = ability(world, cape, "sailcloth_glide");
        glide.setLevel(5);
        glide.getStatData("charge_drain_reduction").setQuality(10); // 0.9, 0.7 at level 5: -3 a drain
        setWindCharge(cape, 20, player);
        airborne(player, 100.5, -0.1);
        // The glide clears the fall distance, so landing after a glide deals no fall damage.
        player.fallDistance = 5.0F;
        world.tick(8);
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
        assertEquals(0.0F, player.fallDistance);
        // In 8 ticks one drain, reduced to 3, takes the charge from 20 to 17.
        assertEquals(17, getWindCharge(cape));

        // In water the glide conditions fail: it lingers 10 ticks, then ends.
        for (int y = 0; y < 60; y++) {
            // A water column from y 0 to 59 surrounds the player's height of about 50 at x 200.
            world.level.setBlock(new BlockPos(200, y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        player.moveTo(200.5, player.getY(), 0.5, 0.0F, 0.0F);
        world.tick(10);
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
        world.tick(1);
        assertFalse(player.hasEffect(MobEffects.SLOW_FALLING));

        // Mode "disabled": any slow falling is removed; no glide, no charging (tick 20 would gain).
        glide.setMode("disabled");
        airborne(player, 100.5, -0.5);
        // This slow falling is ambient-free and hidden, like the cape's own, and the disabled mode
        // removes it.
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100, 0, false, false));
        world.tick(10);
        assertFalse(player.hasEffect(MobEffects.SLOW_FALLING));
        // Even falling at -0.5 for 10 ticks, the disabled mode adds no charge.
        assertEquals(17, getWindCharge(cape));

        // A visible slow falling, as from a potion, stays, in the disabled mode and after landing.
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100, 0));
        world.tick(1);
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
        glide.setMode("enabled");
        player.moveTo(0.5, 1.0, 0.5, 0.0F, 0.0F);
        player.setOnGround(true);
        world.tick(1);
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
    }

    /** Glide level 2 (radius 1.5, damage 7) at the rank; zombies 2 and 4 blocks east; glides, then lands. */
    private static TestWorld glideAndLand(int rank) {
        TestWorld world = world();
        ItemStack cape = world.equip("back", ModItems.SAILCLOTH_CAPE.get());
        ability(world, cape, "sailcloth_glide").setLevel(2);
        // The rank decides whether a cyclone burst follows the landing; the glide itself is the
        // same at any rank.
        world.rank(cape, rank);
        setWindCharge(cape, 20, world.player);
        spawn(world, new Zombie(world.level), 2.5, 0.5);
        spawn(world, new Zombie(world.level), 4.5, 0.5);
        airborne(world.player, 100.5, -0.1);
        world.tick(3);
        // Moving to y 1.1, just above the floor, lets the next tick land the player and end the
        // glide.
        world.player.moveTo(0.5, 1.1, 0.5, 0.0F, 0.0F);
        world.tick(1);
        assertTrue(world.player.onGround() && !world.player.hasEffect(MobEffects.SLOW_FALLING));
        return world;
    }

    @Test
    void cycloneBurstHitsAroundTheLandingAtRankThree() {
        List<String> hits = new ArrayList<>();
        // The listener records every incoming damage for the rest of the run, so the list is
        // cleared before each later stage.
        NeoForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingIncomingDamageEvent.class, e -> hits.add(String.format(
                "x %.1f by %s %s %.1f, pushed %.1f %.1f %.1f", e.getEntity().getX(), e.getSource().getEntity(), e.getSource().getMsgId(),
                e.getAmount(), e.getEntity().getDeltaMovement().x, e.getEntity().getDeltaMovement().y, e.getEntity().getDeltaMovement().z)));
        TestWorld world = glideAndLand(3);
        // The coal item at z 1.5 shows that the burst also pushes entities that are not living.
        ItemEntity item = spawn(world, new ItemEntity(world.level, 0, 0, 0, new ItemStack(Items.COAL)), 0.5, 1.5);
        world.tick(3);
        assertEquals(List.of(), hits);
        world.tick(1); // the fifth tick after the glide ended
        // Only the zombie 2 blocks east is hit, for 7 damage from the player, and it is knocked
        // outward and up; the one 4 blocks east is left alone.
        assertEquals(List.of("x 2.5 by " + world.player + " player 7.0, pushed 1.2 0.4 0.0"), hits);
        assertTrue(item.getZ() > 2.5 && item.getY() > 1.0);

        hits.clear();
        // Rank 2 glides and lands the same way but no burst comes in 10 ticks.
        glideAndLand(2).tick(10);
        assertEquals(List.of(), hits);

        // A fresh rank-3 cape on a player who never glided: no burst is pending.
        TestWorld fresh = world();
        fresh.rank(fresh.equip("back", ModItems.SAILCLOTH_CAPE.get()), 3);
        spawn(fresh, new Zombie(fresh.level), 1.5, 0.5);
        fresh.tick(10);
        assertEquals(List.of(), hits);
    }

    @Test
    void thermalLiftTurnsProjectilesAndPushesWhileCrouching() {
        TestWorld world = world();
        ItemStack cape = world.equip("back", ModItems.SAILCLOTH_CAPE.get());
        world.rank(cape, 1);
        setWindCharge(cape, 7, world.player);
        world.player.setShiftKeyDown(true);
        Zombie shooter = spawn(world, new Zombie(world.level), 0.5, -30.5);
        // The zombie 2 blocks east and the item 2 blocks west show the crouching push sending
        // entities away from the player.
        Zombie near = spawn(world, new Zombie(world.level), 2.5, 0.5);
        ItemEntity item = spawn(world, new ItemEntity(world.level, 0, 0, 0, new ItemStack(Items.COAL)), -1.5, 0.5);
        Arrow arrow = arrow(world, shooter);
        world.tick(4);
        // After 4 ticks the arrow has turned back past its start at z 3.5 and now belongs to the
        // player, while no push has come yet.
        assertTrue(arrow.getZ() > 3.5 && arrow.getOwner() == world.player && near.getX() == 2.5);
        assertEquals(7, getWindCharge(cape));
        world.tick(1); // tick 5: push and -2 charge
        assertTrue(near.getX() > 2.5 && item.getX() < -1.5);
        // The push is the only thing that costs charge; turning the arrow took none.
        assertEquals(5, getWindCharge(cape));

        // Not above 5 charge: the lift is off.
        arrow = arrow(world, shooter);
        world.tick(5);
        // At exactly 5 charge the arrow is not turned and keeps its shooter.
        assertEquals(shooter, arrow.getOwner());
        assertEquals(5, getWindCharge(cape));
    }

    /** An arrow 3 blocks south of the player, flying at it. */
    private static Arrow arrow(TestWorld world, Entity owner) {
        Arrow arrow = spawn(world, new Arrow(world.level, 0, 0, 0, ItemStack.EMPTY, ItemStack.EMPTY), 0.5, 3.5);
        arrow.setOwner(owner);
        arrow.setDeltaMovement(0.0, 0.0, -0.5);
        return arrow;
    }

    /** Renders the cape's layer: each fill as "x1,y1,x2,y2", each label as "text@x,y". */
    private static List<String> hud(TestWorld world, String position) throws Exception {
        Path file = GAME_DIR.resolve("config/createrelicsplus-client.toml");
        Files.createDirectories(file.getParent());
        // The file holds only the HUD section, so every other client setting stays at its default.
        Files.writeString(file, "[hud_settings]\ncape_hud_position = \"" + position + "\"\n");
        world.loader.loadConfigs();
        GuiGraphics graphics = new GuiGraphics();
        // The layer is found by its registered name; orElseThrow fails the test if the cape never
        // registered it.
        world.loader.getGuiLayers().getLayers().stream().filter(l -> l.name().getPath().equals("sailcloth_cape_charge"))
                .findFirst().orElseThrow().layer().render(graphics, DeltaTracker.ZERO);
        // Any other recorded call becomes "?", so an unexpected kind of drawing shows up in the
        // comparison.
        return graphics.calls.stream().map(c -> c instanceof GuiGraphics.Fill f ? f.x1() + "," + f.y1() + "," + f.x2() + "," + f.y2()
                : c instanceof GuiGraphics.Text t ? t.text() + "@" + t.x() + "," + t.y() : "?").toList();
    }

    /** A world whose local player wears a cape at 30 / 50 and a level-1 core at 32 / 128. */
    private static TestWorld capeAndCore(boolean coreResearched) {
        TestWorld world = world();
        // The HUD reads Minecraft's local player, so the cape and core go on it rather than on
        // world.player.
        var local = Minecraft.getInstance().player;
        setWindCharge(TestWorld.equip(local, "back", ModItems.SAILCLOTH_CAPE.get()), 30, local);
        ItemStack core = TestWorld.equip(local, "curio", ModItems.INDUCTION_HEATING_CORE.get());
        InductionHeatingCoreItem.setHeatCharges(core, 32);
        AbilityData smelting = TestWorld.relic(local, core).getAbilitiesData().getAbilityData("induction_smelting");
        smelting.setLevel(1);
        // The core's bar is drawn only when this ability is researched.
        smelting.setResearched(coreResearched);
        return world;
    }

    @Test
    void hudDrawsTheCapeBarAndTheCoreBar() throws Exception {
        // Border, track, fill of round(30 / 50 x 80) = 48, its top row, label; the unresearched core draws nothing.
        assertEquals(List.of("222,194,304,200", "223,195,303,199", "223,195,271,199", "223,195,271,196", "30 / 50@242,185"),
                hud(capeAndCore(false), "ABOVE_HOTBAR"));
        TestWorld world = capeAndCore(true);
        // The core's five calls follow the cape's, at indexes 5 to 9; its fill ends at 223 +
        // round(32 / 128 x 80) = 243.
        assertEquals(List.of("222,178,304,184", "223,179,303,183", "223,179,243,183", "223,179,243,180", "32 / 128@239,169"),
                hud(world, "ABOVE_HOTBAR").subList(5, 10));
        // With the GUI hidden, the layer draws nothing at all.
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(List.of(), hud(world, "ABOVE_HOTBAR"));
        Minecraft.getInstance().options.hideGui = false;
        // A spectator gets no bars either.
        Minecraft.getInstance().player.setSpectator(true);
        assertEquals(List.of(), hud(world, "ABOVE_HOTBAR"));
    }

    @Test
    void hudPositions() throws Exception {
        TestWorld world = capeAndCore(true);
        // Per position: the cape's track and label, then the core's; last, ABOVE_HOTBAR short of air.
        String[][] expected = {
                {"TOP_LEFT", "10,15,90,19", "30 / 50@10,5", "10,45,90,49", "32 / 128@10,35"},
                {"TOP_RIGHT", "337,15,417,19", "30 / 50@375,5", "337,45,417,49", "32 / 128@369,35"},
                {"BOTTOM_RIGHT", "337,230,417,234", "30 / 50@375,220", "337,205,417,209", "32 / 128@369,195"},
                {"ABOVE_HOTBAR", "223,195,303,199", "30 / 50@242,185", "223,179,303,183", "32 / 128@239,169"},
                {"ABOVE_HOTBAR", "223,185,303,189", "30 / 50@242,175", "223,169,303,173", "32 / 128@239,159"}};
        for (String[] row : expected) {
            // Air below 300 brings the air bubbles above the hotbar, which moves both ABOVE_HOTBAR
            // bars up 10; only the last row is checked that way.
            Minecraft.getInstance().player.setAirSupply(row == expected[4] ? 100 : 300);
            List<String> drawn = hud(world, row[0]);
            // Indexes 1, 4, 6 and 9 are the cape's track and label, then the core's; the borders,
            // fills and top rows are left out.
            assertEquals(List.of(row).subList(1, 5), List.of(drawn.get(1), drawn.get(4), drawn.get(6), drawn.get(9)), row[0]);
        }
    }
}
