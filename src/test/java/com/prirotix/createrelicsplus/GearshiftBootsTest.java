/*
 * Tests the gearshift torque boots across server ticks, incoming damage, knockback, client
 * movement input, the gear HUD and the Curios renderer. wear resets the shared fields at the start
 * of each test. When local is true, the boots and research go on the client player from
 * Minecraft.getInstance(), which the input, HUD and renderer tests need, while p stays the server
 * player. The ability's mode (gear_1 to gear_4) selects the gear, and sneaking engages the
 * handbrake.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Gearshift torque boots: gears, handbrake, wall crash, damage, knockback, movement input, gear HUD and renderer. */
class GearshiftBootsTest {
    /**
     * Set by wear at the start of each test, so no test sees another's world.
     */
    private TestWorld world;
    private ServerPlayer p;
    private ItemStack boots;
    private AbilityData gears;

    /** A world whose player wears the boots with the transmission (gear_1 first) and the handbrake ("on") researched. */
    private void wear(boolean local) {
        world = TestWorld.create();
        p = world.player;
        // Chooses which player is equipped: the client player for client-side tests, otherwise the
        // server player.
        var wearer = local ? Minecraft.getInstance().player : p;
        boots = TestWorld.equip(wearer, "feet", ModItems.GEARSHIFT_TORQUE_BOOTS.get());
        gears = TestWorld.research(wearer, boots, "torque_transmission");
        TestWorld.research(wearer, boots, "handbrake");
    }

    /**
     * Spawns a grounded zombie on the player's row at z 0.5, so pushes and knockback show up along
     * x alone.
     */
    private Zombie zombie(double x) {
        Zombie zombie = new Zombie(world.level);
        zombie.moveTo(x, 1.0, 0.5, 0.0F, 0.0F);
        zombie.setOnGround(true);
        world.level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void gearsSetSpeedModifierAndRpm() {
        wear(false);
        var speed = p.getAttribute(Attributes.MOVEMENT_SPEED);
        double base = speed.getBaseValue();
        world.tick(1);
        p.setPos(0.7, 1.0, 0.5); // moved 0.2 by its client; the server's own motion stays 0
        world.tick(1);
        // gear_1 scales movement speed by 0.7.
        assertEquals(base * 0.7, speed.getValue(), 1e-9);
        var rpm = gears.getStatisticData().getMetricData("current_movement_rpm");
        // The RPM comes from the 0.2-block position change between ticks, not from delta movement.
        assertEquals(100.0, rpm.getValue(), 1e-9);

        gears.setMode("gear_3");
        gears.setLevel(2);
        // Off the ground the RPM drops to 0, while gear_3's 1.3 speed factor still applies.
        p.setPos(0.5, 5.0, 0.5); // airborne: 0 RPM
        world.tick(1);
        assertEquals(base * 1.3, speed.getValue(), 1e-9);
        assertEquals(0.0, rpm.getValue());
        gears.setMode("gear_2");
        world.tick(1);
        // gear_2 leaves the base speed unchanged.
        assertEquals(base, speed.getValue(), 1e-9);

        // The modifier goes with an unusable transmission and with the boots taken off.
        gears.setMode("gear_1");
        world.tick(1);
        gears.setResearched(false);
        world.tick(1);
        assertEquals(base, speed.getValue(), 1e-9);
        gears.setResearched(true);
        world.tick(1);
        assertEquals(base * 0.7, speed.getValue(), 1e-9);
        // Taking the boots off through the Curios inventory removes the modifier on the next tick.
        CuriosApi.getCuriosInventory(p).orElseThrow().setEquippedCurio("feet", 0, ItemStack.EMPTY);
        world.tick(1);
        assertEquals(base, speed.getValue(), 1e-9);
    }

    @Test
    void handbrakeRegeneratesPushesMobsAwayAndStops() {
        wear(false);
        Zombie zombie = zombie(3.5);
        world.tick(1); // the speed is measured from the second tick
        p.setHealth(10.0F);
        p.setShiftKeyDown(true);
        p.setSprinting(true);
        // This sets a horizontal speed of 0.6 along x for the handbrake tick.
        p.setDeltaMovement(0.6, 0.0, 0.0);
        world.tick(1);
        assertEquals(4.3, zombie.getX(), 1e-6); // pushed 0.8 away from the player
        // The handbrake zeroes the horizontal motion.
        assertEquals(List.of(0.0, 0.0), List.of(p.getDeltaMovement().x, p.getDeltaMovement().z));
        assertTrue(p.hurtMarked); // the stop reaches the client
        var regen = p.getEffect(MobEffects.REGENERATION);
        // The handbrake's regeneration is hidden: it shows no particles and no icon.
        assertTrue(regen != null && !regen.isVisible() && !regen.showIcon());

        p.setSprinting(false); // no push
        // The zombie's motion is reset so that any new push would show.
        zombie.setDeltaMovement(Vec3.ZERO);
        p.setDeltaMovement(0.6, 0.0, 0.0);
        world.tick(1);
        assertEquals(0.0, zombie.getDeltaMovement().x);
        assertEquals(11.0F, p.getHealth()); // level 0 heals as the 50-tick effect starts
    }

    @Test
    void gear3SprintCrashesIntoWallsAndEarnsExperience() {
        wear(false);
        gears.setMode("gear_3");
        p.setSprinting(true); // looking along +z
        // 100 sprint ticks in open space deal no damage and give the boots 1 experience.
        world.tick(100);
        assertEquals(20.0F, p.getHealth());
        assertEquals(1.0, TestWorld.relic(p, boots).getLevelingData().getExperience());

        // The player stands at y 1, so stone at y 1 is level with the legs, one block ahead along
        // +z.
        world.level.setBlock(new BlockPos(0, 1, 1), Blocks.STONE.defaultBlockState(), 3); // legs
        p.setDeltaMovement(0.0, 0.0, 0.1);
        world.tick(1);
        // The crash costs 2 health and stops all motion.
        assertEquals(18.0F, p.getHealth());
        assertEquals(Vec3.ZERO, p.getDeltaMovement());
        world.level.removeBlock(new BlockPos(0, 1, 1), false);
        world.level.setBlock(new BlockPos(0, 2, 1), Blocks.STONE.defaultBlockState(), 3); // head
        world.tick(1);
        // A block level with the head, at y 2, causes the same 2-damage crash.
        assertEquals(16.0F, p.getHealth());
        p.setSprinting(false);
        world.tick(1);
        // Without sprinting there is no crash.
        assertEquals(16.0F, p.getHealth());
    }

    @Test
    void incomingDamageSplitsIntoArmourWithHandbrakeOrGear1() {
        wear(false);
        var slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS);
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        p.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
        Zombie zombie = zombie(2.5);

        p.setShiftKeyDown(true); // handbrake: 60 % to the player, 40 % to each armour piece
        p.hurt(p.damageSources().magic(), 10.0F);
        // With the handbrake, the player takes 60 % of 10, so 20 - 6 = 14.
        assertEquals(14.0F, p.getHealth(), 1e-5);
        // Each armour piece takes 40 % of 10, which is 4 durability.
        slots.forEach(s -> assertEquals(4, p.getItemBySlot(s).getDamageValue()));

        p.setShiftKeyDown(false); // gear_1, level 2: the attacker takes knockback 0.35, the hit is cut by 0.2
        gears.setLevel(2);
        p.hurt(p.damageSources().mobAttack(zombie), 10.0F);
        // The player takes 10 × 0.8 = 8, going from 14 to 6, and the 2 cut off is charged to each
        // armour piece.
        assertEquals(6.0F, p.getHealth(), 1e-5);
        // The attacker is pushed 0.35 away from the player along +x.
        assertEquals(0.35, zombie.getDeltaMovement().x, 1e-6);
        p.hurt(p.damageSources().mobAttack(zombie), 2.0F); // cut 0.4: still 1 durability
        // The player takes 2 × 0.8 = 1.6, so 6 - 1.6 = 4.4.
        assertEquals(4.4F, p.getHealth(), 1e-5);
        // Durability went 4 (handbrake) + 2 + 1 (the 0.4 cut still costs 1).
        slots.forEach(s -> assertEquals(4 + 2 + 1, p.getItemBySlot(s).getDamageValue()));

        p.hurt(p.damageSources().magic(), 1.0F); // no living attacker, or the player itself: untouched
        p.hurt(p.damageSources().playerAttack(p), 1.0F);
        assertEquals(2.4F, p.getHealth(), 1e-5);
        // Neither hit split anything, so durability stays at 7 and health drops by the full 2.
        slots.forEach(s -> assertEquals(7, p.getItemBySlot(s).getDamageValue()));
    }

    @Test
    void gear1OrHandbrakeCancelsKnockback() {
        wear(false);
        // The default gear_1 cancels knockback entirely.
        p.knockback(0.5, 1.0, 0.0);
        assertEquals(Vec3.ZERO, p.getDeltaMovement());
        gears.setMode("gear_2");
        p.knockback(0.5, 1.0, 0.0);
        // In gear_2, vanilla knockback pushes opposite the given direction: strength 0.5 along +1
        // x gives -0.5.
        assertEquals(-0.5, p.getDeltaMovement().x, 1e-9);
        p.setDeltaMovement(Vec3.ZERO);
        gears.setResearched(false); // the handbrake alone still cancels it
        p.setShiftKeyDown(true);
        p.knockback(0.5, 1.0, 0.0);
        assertEquals(Vec3.ZERO, p.getDeltaMovement());
    }

    @Test
    void movementInputReversesInGear4AndLocksWithHandbrake() {
        wear(true);
        gears.setMode("gear_4");
        LocalPlayer lp = Minecraft.getInstance().player;
        Input in = lp.input;
        for (boolean crouch : new boolean[] {false, true}) {
            in.forwardImpulse = 1.0F;
            in.leftImpulse = 0.5F;
            in.up = in.left = true;
            lp.setShiftKeyDown(crouch);
            // aiStep runs the input handling, so the boots' changes to the impulses are visible
            // right after it.
            lp.aiStep();
            float sign = crouch ? 0.0F : -1.0F;
            // gear_4 negates both impulses, while the handbrake (crouching) zeroes them.
            assertEquals(List.of(sign, sign * 0.5F), List.of(in.forwardImpulse, in.leftImpulse));
            // Reversing swaps up for down and left for right, and the handbrake clears all four.
            assertEquals(List.of(false, !crouch, false, !crouch), List.of(in.up, in.down, in.left, in.right));
        }
    }

    private static final ResourceLocation HUD = ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID, "textures/gui/gear_hud.png");

    /**
     * Renders every GUI layer into a recording GuiGraphics and keeps only blits of the gear
     * texture and text ending in " RPM", so other layers don't affect the comparison.
     */
    private List<GuiGraphics.Call> hud() {
        GuiGraphics g = new GuiGraphics();
        world.loader.getGuiLayers().render(g, DeltaTracker.ZERO);
        return g.calls.stream().filter(c -> c instanceof GuiGraphics.Blit b && b.texture().equals(HUD)
                || c instanceof GuiGraphics.Text t && t.text().endsWith(" RPM")).toList();
    }

    @Test
    void gearHudShowsIconAndRpm() {
        wear(true);
        LocalPlayer lp = Minecraft.getInstance().player;
        gears.setMode("gear_3");
        lp.setDeltaMovement(0.06, 0.0, 0.08);
        // The icon sits 26 pixels above the bottom at x 10, and the text sits at x 30, 4 pixels
        // lower.
        int y = Minecraft.getInstance().getWindow().getGuiScaledHeight() - 26;
        var font = Minecraft.getInstance().font;
        // The icons are 16×16 on a 16×64 strip, and the v offset is 16 × (gear - 1), so gear_3
        // uses 32 and gear_1 uses 0. The horizontal speed here is 0.1, from 0.06 and 0.08, and
        // shows as 89 RPM.
        assertEquals(List.of(new GuiGraphics.Blit(HUD, 10, y, 0, 32, 16, 16, 16, 64),
                new GuiGraphics.Text(font, "89 RPM", null, 30, y + 4, 0xFFE08A3C, true)), hud());
        gears.setMode("gear_1");
        lp.setDeltaMovement(Vec3.ZERO);
        assertEquals(List.of(new GuiGraphics.Blit(HUD, 10, y, 0, 0, 16, 16, 16, 64),
                new GuiGraphics.Text(font, "0 RPM", null, 30, y + 4, 0xFFE08A3C, true)), hud());

        // Without a usable transmission the HUD draws nothing at all.
        gears.setResearched(false); // nothing without a usable transmission
        assertEquals(List.of(), hud());
    }

    @Test
    void rendererDrawsOneSkatePerLegGoldWhenFlawless() {
        wear(true);
        // The renderer is the one registered with Curios for the boots' item.
        var renderer = CuriosRendererRegistry.getRenderer(boots.getItem()).orElseThrow();
        // Quality 9 uses the plain texture, and quality 10 switches to the gold one.
        for (int quality : new int[] {9, 10}) {
            gears.getStatData("torque_efficiency").setQuality(quality);
            PoseStack pose = new PoseStack();
            var buffers = new MultiBufferSource.BufferSource();
            renderer.render(boots, new SlotContext("feet", Minecraft.getInstance().player, 0), pose, null, buffers,
                    0xA000A0, 0, 0, 0, 0, 0, 0);
            RenderType type = RenderType.entityCutout(ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID,
                    "textures/item/model/gearshift_torque_boots" + (quality == 10 ? "_gold" : "") + ".png"));
            // One buffer request is made per leg.
            assertEquals(List.of(type, type), buffers.requested());
            assertEquals(16, buffers.vertexCount(type)); // the skate's two boxes, once per leg
            assertTrue(pose.clear());
        }
    }
}
