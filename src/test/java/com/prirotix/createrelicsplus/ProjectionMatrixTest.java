/*
 * Tests drive the projection matrix relic inside a TestWorld by placing a researched, ranked
 * matrix in the main hand, calling its use method and ticking the level, then reading the result
 * back from entities, the stack's custom data and the relic's statistics. ProjectionManager holds
 * each player's active hologram, and use checks it: with no hologram, use throws a disk that
 * leaves one where it lands; at rank 3, with a hologram, use swaps the player and the hologram
 * instead. The helper hologram() registers a hologram without a throw, so a test can set up a
 * swap, the taunt or damage redirection directly. Every test builds its own world, so no state
 * carries from one test to the next.
 */
package com.prirotix.createrelicsplus;

import static net.minecraft.world.InteractionResult.CONSUME;
import static net.minecraft.world.InteractionResult.FAIL;
import static org.junit.jupiter.api.Assertions.*;

import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;
import com.prirotix.createrelicsplus.entity.ProjectionDiskEntity;
import com.prirotix.createrelicsplus.item.ProjectionMatrixItem;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.prirotix.createrelicsplus.registry.ProjectionManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The projection matrix: disk throw, hologram, taunt, lifetime, spatial shift, cooldowns, damage redirect, saving and renderers. */
class ProjectionMatrixTest {

    private static ProjectionMatrixItem matrix() {
        // The registry holds the item as a plain Item, so the cast is needed to reach the matrix's
        // own stat getters and use.
        return (ProjectionMatrixItem) ModItems.PROJECTION_MATRIX.get();
    }

    /** A researched matrix of that rank in the main hand. */
    private static ItemStack hold(TestWorld w, int rank) {
        ItemStack stack = new ItemStack(matrix());
        // The tests later read the cooldown and statistics from this returned stack, so it must be
        // the same object the player holds.
        w.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        w.research(stack, "hologram_projection");
        w.rank(stack, rank);
        return stack;
    }

    private static InteractionResult use(TestWorld w) {
        // Only the InteractionResult is compared; the stack in the returned holder is ignored.
        return matrix().use(w.level, w.player, InteractionHand.MAIN_HAND).getResult();
    }

    /** A registered hologram of the player at (-4.5, 1, -4.5). */
    private static HologramProjectionEntity hologram(TestWorld w, int ticks, boolean entangled) {
        // The fourth argument is the taunt radius, read back as getAgroRadius: with 5, a zombie
        // 4.5 blocks away is pulled and one 6.5 blocks away is not.
        HologramProjectionEntity h = new HologramProjectionEntity(w.level, w.player, ticks, 5, entangled);
        h.moveTo(-4.5, 1, -4.5, 0, 0);
        w.level.addFreshEntity(h);
        // Without registering, ProjectionManager would not know the hologram, so use would throw a
        // disk instead of swapping and expiry would not clear the player's entry.
        ProjectionManager.registerProjection(w.player, h);
        return h;
    }

    /** Throws the disk 40 degrees down; it lands on (0, 0, 2) and leaves the hologram above it. */
    private static HologramProjectionEntity throwAndLand(TestWorld w) {
        // Yaw 0 faces +z and pitch 40 aims down, so from (0.5, 1, 0.5) the disk hits the floor and
        // the hologram stands at (0.5, 1, 2.5); two ticks cover the flight and the landing.
        w.player.moveTo(0.5, 1, 0.5, 0, 40);
        use(w);
        w.tick(2);
        return ProjectionManager.getActiveProjection(w.player);
    }

    private static Zombie zombie(TestWorld w, double x, double z) {
        Zombie zombie = new Zombie(w.level);
        zombie.moveTo(x, 1, z, 0, 0);
        w.level.addFreshEntity(zombie);
        return zombie;
    }

    private static long cooldown(ItemStack stack) {
        // The value is an absolute game tick: a throw at tick 0 stores 500, and an expiry at tick
        // 3 stores 43.
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getLong("ProjectionCooldownReady");
    }

    private static double metric(RelicData relic, String id) {
        return relic.getAbilitiesData().getAbilityData("hologram_projection").getStatisticData().getMetricData(id).getValue();
    }

    private static CompoundTag save(HologramProjectionEntity h) {
        CompoundTag tag = new CompoundTag();
        // Only the entity's own fields are written here, not position or the base entity data, so
        // comparing these tags checks just what the mod saves.
        h.addAdditionalSaveData(tag);
        return tag;
    }

    @Test
    void useThrowsDiskAlongPlayersLook() {
        TestWorld w = TestWorld.create();
        ItemStack stack = hold(w, 0);
        // Yaw 90 faces -x with a level look, so the whole launch speed of 1.5 shows up as -1.5 on
        // x.
        w.player.moveTo(0.5, 1, 0.5, 90, 0);
        assertEquals(CONSUME, use(w));
        ProjectionDiskEntity disk = w.level.getEntitiesOfClass(ProjectionDiskEntity.class, null).get(0);
        assertSame(w.player, disk.getOwner());
        assertEquals(-1.5, disk.getDeltaMovement().x, 1e-6);
        RelicData relic = TestWorld.relic(w.player, stack);
        // A throw gives 10 experience, counts one spawn and sets the ready tick to 0 + 500.
        assertEquals(10, relic.getLevelingData().getExperience());
        assertEquals(1, metric(relic, "projections_spawned"));
        assertEquals(500, cooldown(stack));
    }

    @Test
    void diskLeavesHologramWhereItHits() {
        TestWorld w = TestWorld.create();
        ItemStack stack = hold(w, 0);
        // Rolls the stats now, so the disk's copy of the stack has the same.
        int duration = matrix().getProjectionDuration(w.player, stack);
        double radius = matrix().getAgroRadius(w.player, stack);
        // A hologram is already active, so the throw must kill it and replace it rather than leave
        // two.
        HologramProjectionEntity old = hologram(w, 1000, false);
        HologramProjectionEntity h = throwAndLand(w);
        assertFalse(old.isAlive());
        assertEquals(new Vec3(0.5, 1, 2.5), h.position());
        assertEquals(radius, h.getAgroRadius());
        assertFalse(h.isEntanglementEnabled());
        // The hologram's lifetime comes from the duration rolled on the stack above, passed on
        // through the disk.
        assertEquals(duration, save(h).getInt("TicksLeft"));
        assertTrue(w.level.getEntitiesOfClass(ProjectionDiskEntity.class, null).isEmpty());

        // Rank 1 gives entanglement; a mob hit gets the hologram at its feet.
        TestWorld w2 = TestWorld.create();
        hold(w2, 1);
        // The zombie stands at z 3, in the disk's path, so the disk hits it before it reaches the
        // floor.
        Zombie zombie = zombie(w2, 0.5, 3);
        use(w2);
        w2.tick(2);
        HologramProjectionEntity h2 = ProjectionManager.getActiveProjection(w2.player);
        assertEquals(zombie.position(), h2.position());
        assertTrue(h2.isEntanglementEnabled());
    }

    @Test
    void hologramMakesMonstersInRadiusTargetIt() {
        TestWorld w = TestWorld.create();
        HologramProjectionEntity h = hologram(w, 100, false);
        Zombie near = zombie(w, 0, -4.5);
        Zombie far = zombie(w, 2, -4.5);
        // The near zombie already targets the player, so the assertion shows that the taunt
        // replaces an existing target and does not just fill an empty one.
        near.setTarget(w.player);
        w.tick(1);
        assertSame(h, near.getTarget());
        assertNull(far.getTarget());
    }

    @Test
    void hologramExpiresAndLeavesShortCooldown() {
        TestWorld w = TestWorld.create();
        ItemStack stack = hold(w, 0);
        // With 3 ticks to live, the hologram is still there after 2 ticks and gone on the third.
        HologramProjectionEntity h = hologram(w, 3, false);
        w.tick(2);
        assertTrue(ProjectionManager.hasActiveProjection(w.player));
        w.tick(1);
        assertFalse(h.isAlive());
        assertNull(ProjectionManager.getActiveProjection(w.player));
        // An expiry starts only the short 40-tick cooldown from the tick it happened, not the
        // 500-tick throw cooldown.
        assertEquals(3 + 40, cooldown(stack));
    }

    @Test
    void spatialShiftSwapsPlayerAndHologram() {
        TestWorld w = TestWorld.create();
        ItemStack stack = hold(w, 3);
        HologramProjectionEntity h = throwAndLand(w);
        // The player moves away and turns, so the swap can be checked in both directions.
        w.player.moveTo(-3.5, 1, -2.5, 120, 15);
        assertEquals(CONSUME, use(w)); // inside the spawn cooldown
        assertEquals(new Vec3(0.5, 1, 2.5), w.player.position());
        // The player takes the hologram's landing rotation, which is 0 for yaw and for pitch.
        assertEquals(0, w.player.getYRot() + w.player.getXRot());
        assertEquals(new Vec3(-3.5, 1, -2.5), h.position());
        assertEquals(120, h.getYRot());
        assertEquals(15, h.getXRot());
        RelicData relic = TestWorld.relic(w.player, stack);
        // 10 experience comes from the throw and 15 from the shift.
        assertEquals(10 + 15, relic.getLevelingData().getExperience());
        assertEquals(1, metric(relic, "teleports_amount"));
    }

    @Test
    void cooldownsGateThrowsAndShifts() {
        TestWorld w = TestWorld.create();
        w.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(matrix()));
        // An unresearched matrix passes without doing anything.
        assertEquals(InteractionResult.PASS, use(w));
        ItemStack stack = hold(w, 0);
        assertEquals(CONSUME, use(w)); // the disk flies off the floor
        // The throw at tick 0 set the ready tick to 500, so use fails at tick 499 and works again
        // at tick 500.
        w.tick(499);
        assertEquals(FAIL, use(w));
        w.tick(1);
        assertEquals(CONSUME, use(w));
        // A shift skips the spawn cooldown but starts its own 40 ticks.
        w.rank(stack, 3);
        // A live hologram makes use swap at rank 3 even though the throw at tick 500 holds the
        // spawn cooldown until tick 1000.
        hologram(w, 1000, false);
        assertEquals(CONSUME, use(w));
        w.tick(39);
        assertEquals(FAIL, use(w));
        w.tick(1);
        assertEquals(CONSUME, use(w));
    }

    @Test
    void entangledHologramTakesQuarterOfPlayersDamage() {
        TestWorld w = TestWorld.create();
        // The matrix is worn in the curio slot, not held, so redirection comes from the worn
        // relic.
        ItemStack worn = w.equip("curio", matrix());
        HologramProjectionEntity h = hologram(w, 100, true);
        // 8 magic damage splits into 2 for the hologram and 6 for the player: 20 to 14 and 20 to
        // 18.
        assertTrue(w.player.hurt(w.level.damageSources().magic(), 8));
        assertEquals(14, w.player.getHealth(), 1e-4);
        assertEquals(18, h.getHealth(), 1e-4);
        RelicData relic = TestWorld.relic(w.player, worn);
        assertEquals(10, relic.getLevelingData().getExperience());
        assertEquals(2, metric(relic, "damage_redirected"), 1e-4);
        // A player's attack on the hologram is refused and deals nothing.
        assertFalse(h.hurt(w.level.damageSources().playerAttack(w.player), 5));
        assertEquals(18, h.getHealth(), 1e-4);
        // The new unentangled hologram replaces the entangled one, so the next 4 damage all goes
        // to the player: 14 to 10.
        hologram(w, 100, false);
        w.player.hurt(w.level.damageSources().magic(), 4);
        assertEquals(10, w.player.getHealth(), 1e-4);

        // The split starts from the damage after armour: 20 armour makes a zombie's 8 into 2.88.
        w.player.getAttribute(Attributes.ARMOR).setBaseValue(20);
        h = hologram(w, 100, true);
        w.player.hurt(w.level.damageSources().mobAttack(new Zombie(w.level)), 8);
        // Of the 2.88 left after armour, a quarter, 0.72, goes to the new hologram at 20 health
        // and 2.16 to the player at 10.
        assertEquals(10 - 2.16, w.player.getHealth(), 1e-4);
        assertEquals(20 - 0.72, h.getHealth(), 1e-4);
    }

    @Test
    void diskAndHologramKeepTheirStateThroughSaving() {
        TestWorld w = TestWorld.create();
        ItemStack stack = hold(w, 2);
        double radius = matrix().getAgroRadius(w.player, stack);
        CompoundTag saved = new CompoundTag();
        // The disk built from the rank-2 stack carries its rolled stats, and the round trip
        // through the tag shows they are written to save data.
        new ProjectionDiskEntity(w.level, w.player, stack).addAdditionalSaveData(saved);
        ProjectionDiskEntity disk = new ProjectionDiskEntity(ModEntities.PROJECTION_DISK.get(), w.level);
        disk.readAdditionalSaveData(saved);
        disk.setOwner(w.player); // saved by the projectile base, not by the mod
        disk.moveTo(3.5, 1.5, 3.5, 0, 0);
        disk.setDeltaMovement(0, -1, 0);
        w.level.addFreshEntity(disk);
        // Falling at -1 per tick from y 1.5, the disk reaches the floor in one tick and leaves its
        // hologram.
        w.tick(1);
        HologramProjectionEntity h = ProjectionManager.getActiveProjection(w.player);
        assertEquals(radius, h.getAgroRadius());
        assertTrue(h.isEntanglementEnabled());

        // Odd values, 77 ticks and a 9.5 radius, make sure the loaded entity really reads them
        // back and does not keep its defaults.
        CompoundTag tag = save(new HologramProjectionEntity(w.level, w.player, 77, 9.5, true));
        HologramProjectionEntity loaded = new HologramProjectionEntity(ModEntities.HOLOGRAM_PROJECTION.get(), w.level);
        loaded.readAdditionalSaveData(tag);
        assertEquals(tag, save(loaded));
    }

    @Test
    void renderersDrawTintedHologramAndTheDisk() {
        TestWorld w = TestWorld.create();
        HologramProjectionEntity h = hologram(w, 100, false);
        // The disk needs a stack to draw, so it takes a freshly held matrix.
        ProjectionDiskEntity disk = new ProjectionDiskEntity(w.level, w.player, hold(w, 0));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(h).render(h, 0, 0, new PoseStack(), buffers, 0);
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(disk).render(disk, 0, 0, new PoseStack(), buffers, 0);

        // The owner's skin, see-through; the tint and blending are reset afterwards; the disk draws its item.
        assertTrue(buffers.vertexCount(RenderType.itemEntityTranslucentCull(DefaultPlayerSkin.get(w.player.getGameProfile()).texture())) > 0);
        // The hologram's translucent tint must not leak into later draws, so the shader colour
        // goes back to white and blending is switched off.
        assertArrayEquals(new float[] {1F, 1F, 1F, 1F}, RenderSystem.getShaderColor());
        assertFalse(RenderSystem.isBlendEnabled());
        assertTrue(buffers.vertexCount(RenderType.itemEntityTranslucentCull(TextureAtlas.LOCATION_BLOCKS)) > 0);
    }
}
