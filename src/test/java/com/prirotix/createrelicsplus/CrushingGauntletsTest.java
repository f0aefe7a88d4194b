/*
 * Tests the crushing gauntlets through four paths: tick-driven stat buffs, a crushing strike
 * triggered by player-attack damage, ore crushing triggered by NeoForge block break events, and
 * the crushed armor effect's change to damage. gauntlets and heart equip and research the relics
 * on the helper world's player. breakBlock places a block at POS and posts a break event whose
 * cancellation means the gauntlets replaced the normal drop. Ore crushing needs a researched
 * cogwheel heart and the enabled kinetic_resonance synergy, and the last test turns each condition
 * off in turn.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

/** The crushing gauntlets' buffs, crushing strike and ore crushing, and the crushed armor effect. */
class CrushingGauntletsTest {
    /**
     * Ores are placed here, and crushed results spawn at the block centre 3.5, 1.5, 0.5.
     */
    private static final BlockPos POS = new BlockPos(3, 1, 0);

    private static ItemStack gauntlets(TestWorld world, int rank) {
        // The rank is set before research, so the ability's rank requirement is already met when
        // it is researched.
        ItemStack stack = world.equip("hands", ModItems.CRUSHING_GAUNTLETS.get());
        world.rank(stack, rank);
        world.research(stack, "kinetic_overload");
        return stack;
    }

    /** A researched cogwheel heart at level 4 of 5: bonus_multiplier 2.8, so 2 items a crush. */
    private static AbilityData heart(TestWorld world) {
        AbilityData generation = world.research(world.equip("curio", ModItems.COGWHEEL_HEART.get()), "kinetic_generation");
        generation.setLevel(4);
        return generation;
    }

    /**
     * Only the block's default state is passed to the event.
     */
    private static boolean breakBlock(TestWorld world, Block block) {
        world.level.setBlock(POS, block.defaultBlockState(), 3);
        return NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world.level, POS, block.defaultBlockState(), world.player)).isCanceled();
    }

    /**
     * The ore test reads new drops by index from the earlier count, so it relies on new item
     * entities coming after the ones already present.
     */
    private static List<ItemEntity> drops(TestWorld world) {
        return world.level.getEntitiesOfClass(ItemEntity.class, null);
    }

    private static Item create(String path) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", path));
    }

    /**
     * Deals 4 player-attack damage and uses the crushed armor effect on the target as the sign
     * that a crushing strike landed.
     */
    private static boolean strike(TestWorld world, Zombie target) {
        target.hurt(world.level.damageSources().playerAttack(world.player), 4.0F);
        return target.hasEffect(ModEffects.CRUSHED_ARMOR);
    }

    @Test
    void passiveBuffsFollowTheStatsWhileTheModeIsOn() {
        TestWorld world = TestWorld.create();
        AbilityData overload = world.research(gauntlets(world, 5), "kinetic_overload");
        overload.setLevel(20);
        overload.getStatData("bonus_damage").setQuality(10);      // 2 + 6 / 26 * 20 = 6.6
        overload.getStatData("mining_efficiency").setQuality(10); // 20 + 80 / 26 * 20 = 81.5
        world.tick(5);
        // The stat values come out as Strength III and Haste IV, since amplifiers count from 0.
        assertEquals(2, world.player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(3, world.player.getEffect(MobEffects.DIG_SPEED).getAmplifier());
        // Turning the mode off and ticking 39 more times is exactly enough for this remaining
        // Haste to run out.
        assertEquals(39, world.player.getEffect(MobEffects.DIG_SPEED).getDuration());

        overload.setMode("off"); // nothing renews them and they run out
        world.tick(39);
        assertFalse(world.player.hasEffect(MobEffects.DAMAGE_BOOST) || world.player.hasEffect(MobEffects.DIG_SPEED));
    }

    @Test
    void crushingStrikeBreaksABlockingPlayersShield() {
        TestWorld world = TestWorld.create();
        gauntlets(world, 5);
        // A second server player acts as the target, because a shield only blocks when a player is
        // using it.
        ServerPlayer target = world.server.addPlayer(new GameProfile(UUID.randomUUID(), "Target"));
        target.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SHIELD));
        // Raising the shield makes the target block.
        target.startUsingItem(InteractionHand.MAIN_HAND);

        // The hit gets through even though the target is blocking.
        assertTrue(target.hurt(world.level.damageSources().playerAttack(world.player), 4.0F));
        assertEquals(200, target.getEffect(ModEffects.CRUSHED_ARMOR).getDuration());
        assertFalse(target.isBlocking());
        target.startUsingItem(InteractionHand.MAIN_HAND);
        // Raising the shield again still does not block, because the strike disabled it.
        assertFalse(target.isBlocking(), "the shield is disabled");
        // The blocking target loses 10: the 4 from the hit plus 6 more, which the non-blocking
        // zombie below does not take.
        assertEquals(20.0F - 4.0F - 6.0F, target.getHealth(), 1.0E-4F);
    }

    @Test
    void crushingStrikeNeedsRankFiveAndWaitsOutItsCooldown() {
        TestWorld world = TestWorld.create();
        ItemStack stack = gauntlets(world, 4);
        // A rank 4 strike adds no crushed armor.
        assertFalse(strike(world, new Zombie(world.level)));

        // Raising the same stack to rank 5 unlocks the strike.
        world.rank(stack, 5);
        Zombie first = new Zombie(world.level);
        assertTrue(strike(world, first));
        // Not blocking: no thorns, only the 4 after its 2 armour.
        assertEquals(20.0F - 4.0F * (1.0F - 0.4F / 25.0F), first.getHealth(), 1.0E-4F);
        // The strike's cooldown is 20 ticks: after 19 it is still refused, and after 20 it works
        // again.
        world.tick(19);
        assertFalse(strike(world, new Zombie(world.level)));
        world.tick(1);
        assertTrue(strike(world, new Zombie(world.level)));
    }

    @Test
    void oreCrushingReplacesTheDropWithTheCrushedResult() {
        TestWorld world = TestWorld.create();
        ItemStack stack = gauntlets(world, 0);
        heart(world);
        List<Block> ores = List.of(Blocks.IRON_ORE, Blocks.DEEPSLATE_COAL_ORE, Blocks.NETHER_GOLD_ORE);
        // Deepslate coal ore is crushed into plain coal rather than a create item.
        List<Item> results = List.of(create("crushed_raw_iron"), Items.COAL, create("crushed_raw_gold"));
        for (int i = 0; i < 15; i++) { // 15 breaks, so the 75 % nugget shows at least once
            int before = drops(world).size();
            // A crushed ore cancels the break, and the block is removed by the gauntlets rather
            // than by the normal break.
            assertTrue(breakBlock(world, ores.get(i % 3)));
            assertTrue(world.level.isEmptyBlock(POS));
            ItemEntity crushed = drops(world).get(before);
            // Each crush drops 2 of the result at the centre of POS.
            assertEquals(List.of(results.get(i % 3), 2, 3.5, 1.5, 0.5), List.of(crushed.getItem().getItem(),
                    crushed.getItem().getCount(), crushed.getX(), crushed.getY(), crushed.getZ()));
            // A break adds at most one drop beyond the crushed stack, namely the nugget.
            assertTrue(drops(world).size() - before <= 2);
        }
        List<ItemEntity> nuggets = drops(world).stream().filter(e -> e.getItem().is(create("experience_nugget"))).toList();
        // Every drop is either one crushed stack per break or a nugget.
        assertEquals(15 + nuggets.size(), drops(world).size());
        assertFalse(nuggets.isEmpty());
        // Each crush gives the gauntlets 1.5 experience.
        assertEquals(15 * 1.5, TestWorld.relic(world.player, stack).getLevelingData().getExperience(), 1.0E-9);

        // An ore with no crushed form (no create:crushed_raw_quartz) and a non-ore break as usual.
        assertFalse(breakBlock(world, Blocks.NETHER_QUARTZ_ORE) || breakBlock(world, Blocks.STONE));
        // These two breaks add no drops.
        assertEquals(15 + nuggets.size(), drops(world).size());
    }

    @Test
    void oreCrushingSkipsSilkTouchCreativeAndAnOffOrLockedSynergy() {
        TestWorld world = TestWorld.create();
        ItemStack stack = gauntlets(world, 0);
        AbilityData heart = heart(world);

        ItemStack pickaxe = new ItemStack(Items.DIAMOND_PICKAXE);
        pickaxe.enchant(world.level.holderOrThrow(Enchantments.SILK_TOUCH), 1);
        world.player.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);
        assertFalse(breakBlock(world, Blocks.IRON_ORE));
        // A silk-touch break is not crushed and gives no experience either.
        assertEquals(0.0, TestWorld.relic(world.player, stack).getLevelingData().getExperience(), "no experience either");
        world.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);

        // Each condition is turned off and then restored one at a time, so each refusal can be
        // traced to that single condition.
        var synergy = TestWorld.relic(world.player, stack).getAbilitiesData().getSynergyData("kinetic_resonance");
        synergy.setMode("disabled");
        assertFalse(breakBlock(world, Blocks.IRON_ORE));
        synergy.setMode("enabled");
        heart.setResearched(false);
        assertFalse(breakBlock(world, Blocks.IRON_ORE));
        heart.setResearched(true);
        world.player.setCreative(true);
        assertFalse(breakBlock(world, Blocks.IRON_ORE));
        world.player.setCreative(false);
        assertTrue(breakBlock(world, Blocks.IRON_ORE), "crushes once nothing stops it");
    }

    @Test
    void crushedArmorHalvesArmorButNotToughness() {
        TestWorld world = TestWorld.create();
        Zombie zombie = new Zombie(world.level);
        // The armour value is set to 10 and the toughness to 8, so the effect's halving can be
        // told apart from any change to toughness.
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(10.0);
        zombie.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(8.0);
        zombie.addEffect(new MobEffectInstance(ModEffects.CRUSHED_ARMOR, 200, 0));
        // Armour 5, toughness 8: t = 4, a = max(1, 5 - 10 / 4) = 2.5, 10 * (1 - 2.5 / 25) = 9.
        zombie.hurt(world.level.damageSources().mobAttack(new Zombie(world.level)), 10.0F);
        // 20 - 9 = 11.
        assertEquals(11.0F, zombie.getHealth(), 1.0E-4F);
        zombie.hurt(world.level.damageSources().magic(), 4.0F); // bypasses armour: left as it was
        assertEquals(7.0F, zombie.getHealth(), 1.0E-4F);

        // An earlier cut stays: the boots' handbrake lets 6 of 10 through to an unarmoured player.
        ItemStack boots = world.equip("feet", ModItems.GEARSHIFT_TORQUE_BOOTS.get());
        world.research(boots, "torque_transmission");
        world.research(boots, "handbrake");
        // Sneaking engages the boots' handbrake.
        world.player.setShiftKeyDown(true);
        world.player.addEffect(new MobEffectInstance(ModEffects.CRUSHED_ARMOR, 200, 0));
        world.player.hurt(world.level.damageSources().mobAttack(zombie), 10.0F);
        // The player has no armour, so halving it changes nothing and the handbrake's cut stands:
        // 20 - 6 = 14.
        assertEquals(14.0F, world.player.getHealth(), 1.0E-4F);
    }
}
