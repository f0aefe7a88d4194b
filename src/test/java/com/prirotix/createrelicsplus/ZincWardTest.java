/*
 * Drives the zinc ward relic through real damage and ticking. A fatal hit on the equipped player
 * should be absorbed, leaving 3 health, the zinc statue effect, a ZincWardCooldown value in the
 * stack's custom data, and relic experience. Helpers equip the ward in the "curio" slot, set its
 * rank and research zinc_stasis. Each test starts from a new TestWorld, so player, level and stack
 * state don't carry over. Stasis timing is read from the live effect rather than assumed.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prirotix.createrelicsplus.client.renderer.ZincStatueLayer;
import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;

/** Zinc ward: death prevention, stasis and shatter, the paths on which the player dies, the statue layer. */
class ZincWardTest {

    /** Equips a ward at the given rank, zinc_stasis researched. */
    private static ItemStack ward(TestWorld world, int rank) {
        // equip returns the live equipped stack, so the rank and research set next apply to the
        // worn ward.
        ItemStack stack = world.equip("curio", ModItems.ZINC_WARD.get());
        world.rank(stack, rank);
        world.research(stack, "zinc_stasis");
        return stack;
    }

    private static AbilityData stasis(TestWorld world, ItemStack stack) {
        return TestWorld.relic(world.player, stack).getAbilitiesData().getAbilityData("zinc_stasis");
    }

    private static boolean lethalHit(TestWorld world) {
        // 100 magic damage is fatal to the player; hurt still returns true when the ward then
        // saves the player, as the tests assert.
        return world.player.hurt(world.level.damageSources().magic(), 100.0F);
    }

    private static long cooldown(ItemStack stack) {
        // With no custom data on the stack, get gives null and this throws, so it is only called
        // after a save has written the cooldown.
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getLong("ZincWardCooldown");
    }

    @Test
    void lethalHitIsPreventedOncePerCooldown() {
        TestWorld world = TestWorld.create();
        ItemStack stack = ward(world, 0);
        assertTrue(lethalHit(world));
        // The stat is not a fixed number, only known to be 60 to 80 ticks at rank 0, so later
        // checks use the value read here.
        int duration = (int) stasis(world, stack).getStatData("stasis_duration").getValue();
        assertTrue(duration >= 60 && duration <= 80);
        assertEquals(3.0F, world.player.getHealth());
        assertEquals(duration, world.player.getEffect(ModEffects.ZINC_STATUE).getDuration());
        assertNull(world.player.getEffect(MobEffects.REGENERATION)); // stasis_base comes at rank 1
        // At rank 0 the stored cooldown is 2400; after ranking up to 1, the next save stores 4800.
        assertEquals(2400L, cooldown(stack));
        assertEquals(5.0, TestWorld.relic(world.player, stack).getLevelingData().getExperience());

        // At rank 1, once the cooldown has run out, the next lethal hit is prevented again, with Regeneration III.
        world.rank(stack, 1);
        // Ticking exactly 2400 is enough for the ward to save again.
        world.tick(2400);
        assertTrue(lethalHit(world));
        assertEquals(3.0F, world.player.getHealth());
        MobEffectInstance regen = world.player.getEffect(MobEffects.REGENERATION);
        // Amplifier 2 is Regeneration III, since amplifiers count from 0; it lasts as long as the
        // stasis.
        assertEquals(2, regen.getAmplifier());
        assertEquals(duration, regen.getDuration());
        assertEquals(4800L, cooldown(stack));
    }

    @Test
    void stasisFreezesShieldsAndShattersAtItsEnd() {
        TestWorld world = TestWorld.create();
        ward(world, 3);
        lethalHit(world);
        // Remaining stasis ticks right after the save, used below to time its end.
        int duration = world.player.getEffect(ModEffects.ZINC_STATUE).getDuration();

        float health = world.player.getHealth();
        // In stasis, further damage is refused: hurt returns false and health stays the same.
        assertFalse(world.player.hurt(world.level.damageSources().magic(), 5.0F));
        assertEquals(health, world.player.getHealth());
        world.player.setDeltaMovement(0.5, -0.5, 0.5);
        world.tick(1);
        assertEquals(0.0, world.player.getDeltaMovement().lengthSqr());
        world.player.setDeltaMovement(0.0, 0.1, 0.0);
        world.tick(1);
        assertEquals(0.0, world.player.getDeltaMovement().x);
        assertEquals(0.0, world.player.getDeltaMovement().z);
        assertTrue(world.player.getDeltaMovement().y > 0.0); // rising is allowed

        // Worked count with a duration of 70: 1 + 1 + 66 ticks have passed. The next tick, the
        // 69th, is the last of stasis, and the 70th ends it.
        world.tick(duration - 4);
        Zombie zombie = new Zombie(world.level);
        zombie.moveTo(world.player.getX() + 1.0, 1.0, world.player.getZ(), 0.0F, 0.0F);
        world.level.addFreshEntity(zombie);
        assertFalse(world.player.hasEffect(ModEffects.ZINC_STATUE_DIS));
        // The last tick of stasis: the follow-up effect and the explosion (radius >= 2) that hurts and pushes the zombie.
        world.tick(1);
        assertEquals(2401, world.player.getEffect(ModEffects.ZINC_STATUE_DIS).getDuration());
        assertTrue(zombie.getHealth() < zombie.getMaxHealth()); // it was added unhurt one tick before
        // The zombie stands one block along +x from the player, so the blast pushes it toward +x.
        assertTrue(zombie.getDeltaMovement().x > 0.0);
        world.tick(1);
        assertFalse(world.player.hasEffect(ModEffects.ZINC_STATUE));
    }

    @Test
    void playerDiesOnCooldownWhenOffUnresearchedOrAlreadyInStasis() {
        // On cooldown: saved once, the stasis runs out, the next lethal hit kills.
        TestWorld world = TestWorld.create();
        ward(world, 0);
        lethalHit(world);
        // Ticking the full remaining duration ends the stasis while the 2400 cooldown from the
        // save still runs, so the next fatal hit kills.
        world.tick(world.player.getEffect(ModEffects.ZINC_STATUE).getDuration());
        assertDies(world);

        world = TestWorld.create();
        // The ability is researched but its mode is set to off, so the ward does not save.
        stasis(world, ward(world, 0)).setMode("off");
        assertDies(world);

        world = TestWorld.create();
        world.equip("curio", ModItems.ZINC_WARD.get());
        assertDies(world);

        // Already in stasis (damage cannot reach it then, so the death comes straight from the host).
        world = TestWorld.create();
        ItemStack stack = ward(world, 0);
        world.player.addEffect(new MobEffectInstance(ModEffects.ZINC_STATUE, 40));
        assertFalse(NeoForge.EVENT_BUS.post(new LivingDeathEvent(world.player, world.level.damageSources().magic())).isCanceled());
        assertNull(stack.get(DataComponents.CUSTOM_DATA)); // no cooldown was started
    }

    private static void assertDies(TestWorld world) {
        assertTrue(lethalHit(world));
        assertEquals(0.0F, world.player.getHealth());
        assertFalse(world.player.isAlive());
        assertFalse(world.player.hasEffect(ModEffects.ZINC_STATUE));
    }

    @Test
    void statueLayerDrawsOnlyDuringStasis() {
        TestWorld world = TestWorld.create();
        PlayerRenderer slim = (PlayerRenderer) world.loader.getPlayerRenderer(PlayerSkin.Model.SLIM);
        // The layer is checked on the slim renderer and drawing is done with the wide one, so both
        // player models are covered.
        assertTrue(slim.getLayers().stream().anyMatch(ZincStatueLayer.class::isInstance));
        PlayerRenderer wide = (PlayerRenderer) world.loader.getPlayerRenderer(PlayerSkin.Model.WIDE);
        RenderType zinc = RenderType.entityCutoutNoCull(
                ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID, "textures/entity/zinc_statue.png"));
        var player = Minecraft.getInstance().player; // the client's player; effects are not synced here

        MultiBufferSource.BufferSource plain = new MultiBufferSource.BufferSource();
        // 0xF000F0 is full-bright packed light; with no effect, the zinc render type must not even
        // be requested.
        wide.render(player, 0.0F, 0.0F, new PoseStack(), plain, 0xF000F0);
        assertFalse(plain.requested().contains(zinc));
        player.addEffect(new MobEffectInstance(ModEffects.ZINC_STATUE, 40));
        MultiBufferSource.BufferSource statue = new MultiBufferSource.BufferSource();
        wide.render(player, 0.0F, 0.0F, new PoseStack(), statue, 0xF000F0);
        // With the effect, the layer writes vertices into the zinc buffer, not merely requests it.
        assertTrue(statue.vertexCount(zinc) > 0);
    }
}
