/*
 * Tests the induction heating core: charging from nearby heat every 20 ticks, smelting tagged ores
 * from the inventory every 100 ticks at one charge per item, and the heating_state item property.
 * setUp builds a fresh world with the core equipped at a given rank and ability level. gain
 * measures one 20-tick pass from an empty core with a given block state at NEAR. block registers a
 * plain block carrying HEAT and LIT under each other mod's id when the registry lacks it, so the
 * heat-source table can be checked without those mods.
 */
package com.prirotix.createrelicsplus;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.simibubi.create.AllItems;

import it.hurts.sskirillss.relics.api.relics.data.AbilityData;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.junit.jupiter.api.Test;

/** Induction heating core: heat charging and smelting on the player tick, and its heating_state item property. */
class InductionHeatingCoreTest {
    /**
     * The four heat levels are listed in the same order as the gain table's first four columns.
     */
    enum Heat { NONE, SMOULDERING, KINDLED, SEETHING }

    /**
     * The table's blocks carry this property under the name "blaze", and their gains depend on its
     * value.
     */
    static final EnumProperty<Heat> HEAT = EnumProperty.create("blaze", Heat.class);
    static final BlockPos NEAR = new BlockPos(2, 1, 0);

    private TestWorld world;
    private ItemStack core;
    private AbilityData ability;

    private void setUp(int rank, int level) {
        world = TestWorld.create();
        core = world.equip("curio", ModItems.INDUCTION_HEATING_CORE.get());
        world.rank(core, rank);
        ability = world.research(core, "induction_smelting");
        ability.setLevel(level);
    }

    private int charges() {
        return InductionHeatingCoreItem.getHeatCharges(core);
    }

    private void charge(int charges) {
        InductionHeatingCoreItem.setHeatCharges(core, charges);
    }

    private double experience() {
        return TestWorld.relic(world.player, core).getLevelingData().getExperience();
    }

    private void set(BlockPos pos, Block block) {
        world.level.setBlock(pos, block.defaultBlockState(), 3);
    }

    /** Charges gained in one 20-tick pass from empty, with the state placed 2 blocks from the player. */
    private int gain(BlockState state) {
        // The state goes in, charges start from 0, one full pass runs, and then the spot is
        // cleared so the next call starts clean.
        world.level.setBlock(NEAR, state, 3);
        charge(0);
        world.tick(20);
        set(NEAR, Blocks.AIR);
        return charges();
    }

    /** Another mod's block with a blaze state and a lit property, found by id. */
    private static Block block(String id) {
        ResourceLocation key = ResourceLocation.parse(id);
        // An id that is already registered is reused, because the same id is asked for more than
        // once and registering it twice would fail.
        return BuiltInRegistries.BLOCK.containsKey(key) ? BuiltInRegistries.BLOCK.get(key)
                : Registry.register(BuiltInRegistries.BLOCK, key, new Block(BlockBehaviour.Properties.of()) {
                    @Override
                    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                        // Every such block gets both properties, so any row can set the heat and
                        // lit values.
                        builder.add(HEAT, LIT);
                    }
                });
    }

    private int count(Item item) {
        // Sums only the main inventory list.
        return world.player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void chargesNearHeatEveryTwentyTicks() {
        setUp(0, 0);
        set(NEAR, Blocks.MAGMA_BLOCK);
        world.tick(19);
        assertEquals(0, charges());
        // The first charge comes on the 20th tick, worth 0.5 experience.
        world.tick(1);
        assertEquals(1, charges());
        assertEquals(0.5, experience());
    }

    @Test
    void chargingNeedsResearchAndNearHeatAndStopsAtMax() {
        setUp(5, 15);
        ability.setResearched(false);
        // Without research, heat gives no charge.
        assertEquals(0, gain(Blocks.MAGMA_BLOCK.defaultBlockState()));
        ability.setResearched(true);
        // In the scanned box but farther than 4 blocks: no heat.
        set(new BlockPos(3, 3, 3), Blocks.MAGMA_BLOCK);
        world.tick(20);
        assertEquals(0, charges());
        // On fire, then in lava: the gain is charge_gain_speed (3 at level 15 of rank 5).
        world.player.setRemainingFireTicks(100);
        world.tick(20);
        assertEquals(3, charges());
        world.player.setRemainingFireTicks(0);
        set(world.player.blockPosition(), Blocks.LAVA);
        world.tick(20);
        // Lava adds the same 3, so 3 + 3 = 6.
        assertEquals(6, charges());
        // Max 64 + 64 x 15 = 1024: the gain is capped, and a full core gains no experience.
        charge(1022);
        world.tick(20);
        // 1022 + 3 is capped at 1024.
        assertEquals(1024, charges());
        double experience = experience();
        world.tick(20);
        assertEquals(1024, charges());
        // A pass that adds no charge also adds no experience.
        assertEquals(experience, experience());
    }

    @Test
    void heatSourcesAndTheirMultipliers() {
        setUp(5, 15); // base gain 3
        for (Block hot : List.of(Blocks.LAVA, Blocks.MAGMA_BLOCK, Blocks.FIRE, Blocks.SOUL_FIRE)) {
            assertEquals(3, gain(hot.defaultBlockState()), hot.toString());
        }
        for (Block fire : List.of(Blocks.CAMPFIRE, Blocks.FURNACE, Blocks.BLAST_FURNACE, Blocks.SMOKER)) {
            BlockState lit = fire.defaultBlockState().setValue(LIT, true);
            // These blocks give the base 3 only while lit.
            assertEquals(List.of(3, 0), List.of(gain(lit), gain(lit.setValue(LIT, false))));
        }
        // Gains when lit with blaze none, smouldering, kindled, seething, then unlit; then the blocks.
        for (String row : List.of("1 1 3 6 1 create:blaze_burner create_enchantment_industry:blaze_enchanter "
                        + "create_enchantment_industry:blaze_forger", "0 0 3 6 0 powergrid:basin_heater",
                "0 3 0 0 0 createdieselgenerators:burner", "6 6 6 6 6 cataclysm:altar_of_fire create_connected:fan_blasting_catalyst",
                "3 3 3 3 3 create_connected:fan_smoking_catalyst create_connected:fan_enriched_catalyst "
                        + "create_connected:fan_haunting_catalyst createbigcannons:molten_nethersteel createbigcannons:molten_steel "
                        + "createbigcannons:molten_bronze createbigcannons:molten_cast_iron",
                "12 12 12 12 0 createnuclear:enriching_campfire", "3 3 3 3 0 farmersdelight:stove")) {
            String[] words = row.split(" ");
            for (String id : Arrays.copyOfRange(words, 5, words.length)) {
                BlockState lit = block(id).defaultBlockState().setValue(LIT, true);
                StringBuilder got = new StringBuilder();
                for (Heat heat : Heat.values()) got.append(gain(lit.setValue(HEAT, heat))).append(' ');
                // The whole row is compared as one string with the id appended, so a failure shows
                // which block and which column differ.
                assertEquals(String.join(" ", Arrays.copyOf(words, 5)) + " " + id, got.append(gain(lit.setValue(LIT, false))) + " " + id);
            }
        }
        // An altar scanned first but out of range still multiplies; the first hot block in range ends the scan.
        set(new BlockPos(-3, -1, -3), block("cataclysm:altar_of_fire"));
        assertEquals(0, gain(Blocks.AIR.defaultBlockState()));
        // The out-of-range altar doubles the campfire's 12 to 24.
        assertEquals(24, gain(block("createnuclear:enriching_campfire").defaultBlockState().setValue(LIT, true)));
        set(new BlockPos(-3, -1, -3), Blocks.AIR);
        // The seething burner is 3 blocks away, farther than the magma at NEAR, which the scan
        // reaches first, so the gain stays at 3 rather than a seething value.
        world.level.setBlock(new BlockPos(3, 1, 0), block("create:blaze_burner").defaultBlockState().setValue(HEAT, Heat.SEETHING), 3);
        assertEquals(3, gain(Blocks.MAGMA_BLOCK.defaultBlockState()));
    }

    @Test
    void smeltsTaggedOresWithCharges() {
        setUp(0, 0);
        charge(10);
        // A smeltable item with no ore or raw-material tag is left alone.
        RecipeManager.addSmelting(Items.COAL, new ItemStack(Items.DIAMOND));
        List<ItemStack> items = world.player.getInventory().items;
        items.set(0, new ItemStack(Items.COAL, 5));
        items.set(1, new ItemStack(Items.RAW_IRON, 16));
        items.set(2, new ItemStack(Items.RAW_GOLD, 4));
        world.tick(99);
        // Nothing is smelted before the 100th tick.
        assertEquals(16, count(Items.RAW_IRON));
        world.tick(1);
        // The 10 charges smelt 10 raw iron, which comes first in slot order, and leave no charge
        // for the raw gold.
        assertEquals(List.of(5, 6, 4, 10), List.of(count(Items.COAL), count(Items.RAW_IRON), count(Items.RAW_GOLD), count(Items.IRON_INGOT)));
        assertEquals(0, charges());
        assertEquals(10, ability.getStatisticData().getMetricData("items_smelted").getValue());
        // 10 items smelted at 0.5 experience each gives 5.0.
        assertEquals(5.0, experience());
    }

    @Test
    void smeltingNeedsModeOnDropsWhatDoesNotFitAndOverchargesFromRankThree() {
        setUp(0, 0);
        List<ItemStack> items = world.player.getInventory().items;
        items.set(0, new ItemStack(AllItems.CRUSHED_IRON, 25));
        charge(20);
        ability.setMode("off");
        world.tick(100);
        // With the mode off, 100 ticks smelt nothing.
        assertEquals(25, count(AllItems.CRUSHED_IRON));
        ability.setMode("on");
        // Full diamond stacks fill slots 1 to 35, and slot 0 still holds the crushed iron, so the
        // ingots have nowhere to go.
        for (int i = 1; i < 36; i++) items.set(i, new ItemStack(Items.DIAMOND, 64));
        world.tick(100);
        // The 20 charges smelt 20 of the 25.
        assertEquals(List.of(5, 0, 0), List.of(count(AllItems.CRUSHED_IRON), count(Items.IRON_INGOT), charges()));
        // The ingots that don't fit drop as one entity of 20.
        assertEquals(List.of("20 iron_ingot"), world.level.getEntitiesOfClass(ItemEntity.class, null).stream()
                .map(e -> e.getItem().getCount() + " " + BuiltInRegistries.ITEM.getKey(e.getItem().getItem()).getPath()).toList());

        // Magma overcharge: 64 items at 30 % give about 19 extras; 0 or 36+ lie beyond 4.5 standard deviations.
        world.rank(core, 3);
        items.replaceAll(stack -> ItemStack.EMPTY);
        // 64 raw copper and 64 charges give one charge per item, so any ingots above 64 come from
        // overcharge.
        items.set(0, new ItemStack(Items.RAW_COPPER, 64));
        charge(64);
        world.tick(100);
        int ingots = count(Items.COPPER_INGOT);
        assertTrue(ingots > 64 && ingots < 100, "ingots: " + ingots);
        // The metric adds up across runs: 20 from before plus 64 now gives 84.
        assertEquals(84, ability.getStatisticData().getMetricData("items_smelted").getValue());
    }

    @Test
    void heatingStateReadsStoredCharges() {
        // Creating the world registers the item properties that the lookup below needs.
        TestWorld.create();
        var property = ItemProperties.getProperty(ModItems.INDUCTION_HEATING_CORE.get(),
                ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID, "heating_state"));
        ItemStack stack = new ItemStack(ModItems.INDUCTION_HEATING_CORE.get());
        assertEquals(0.0f, property.call(stack, null, null, 0));
        InductionHeatingCoreItem.setHeatCharges(stack, 3);
        // An empty core reads 0, and one holding 3 charges reads 1.
        assertEquals(1.0f, property.call(stack, null, null, 0));
    }
}
