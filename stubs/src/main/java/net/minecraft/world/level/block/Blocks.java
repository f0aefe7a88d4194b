// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and tests use, registered into
// BuiltInRegistries.BLOCK when this class initialises; the ores also go into the c:ores block tag.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.Tags;

public class Blocks {
    public static final Block AIR = register("air", new Block(props().noCollission().noLootTable().air()));
    public static final Block STONE = register("stone", new Block(props().strength(1.5F, 6.0F)));
    public static final Block DIRT = register("dirt", new Block(props().strength(0.5F)));
    public static final Block WATER = register("water", fluid());
    public static final Block LAVA = register("lava", fluid());
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(props().strength(0.5F)));
    public static final Block FIRE = register("fire", new Block(props().noCollission().instabreak().noLootTable()));
    public static final Block SOUL_FIRE = register("soul_fire", new Block(props().noCollission().instabreak().noLootTable()));
    /** Lit by default, like a freshly placed campfire. */
    public static final Block CAMPFIRE = register("campfire", litBlock(props().strength(2.0F).noOcclusion(), true));
    public static final Block FURNACE = register("furnace", litBlock(props().strength(3.5F), false));
    public static final Block BLAST_FURNACE = register("blast_furnace", litBlock(props().strength(3.5F), false));
    public static final Block SMOKER = register("smoker", litBlock(props().strength(3.5F), false));

    public static final Block COAL_ORE = ore("coal_ore", 3.0F);
    public static final Block DEEPSLATE_COAL_ORE = ore("deepslate_coal_ore", 4.5F);
    public static final Block IRON_ORE = ore("iron_ore", 3.0F);
    public static final Block DEEPSLATE_IRON_ORE = ore("deepslate_iron_ore", 4.5F);
    public static final Block COPPER_ORE = ore("copper_ore", 3.0F);
    public static final Block DEEPSLATE_COPPER_ORE = ore("deepslate_copper_ore", 4.5F);
    public static final Block GOLD_ORE = ore("gold_ore", 3.0F);
    public static final Block DEEPSLATE_GOLD_ORE = ore("deepslate_gold_ore", 4.5F);
    public static final Block DIAMOND_ORE = ore("diamond_ore", 3.0F);
    public static final Block DEEPSLATE_DIAMOND_ORE = ore("deepslate_diamond_ore", 4.5F);
    public static final Block EMERALD_ORE = ore("emerald_ore", 3.0F);
    public static final Block DEEPSLATE_EMERALD_ORE = ore("deepslate_emerald_ore", 4.5F);
    public static final Block LAPIS_ORE = ore("lapis_ore", 3.0F);
    public static final Block DEEPSLATE_LAPIS_ORE = ore("deepslate_lapis_ore", 4.5F);
    /** Unlit by default. */
    public static final Block REDSTONE_ORE = tagOre(register("redstone_ore", litBlockNoFacing(props().strength(3.0F))));
    public static final Block DEEPSLATE_REDSTONE_ORE = tagOre(register("deepslate_redstone_ore", litBlockNoFacing(props().strength(4.5F, 3.0F))));
    public static final Block NETHER_GOLD_ORE = ore("nether_gold_ore", 3.0F);
    public static final Block NETHER_QUARTZ_ORE = ore("nether_quartz_ore", 3.0F);

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.of();
    }

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }

    private static Block ore(String id, float hardness) {
        return tagOre(register(id, new Block(props().strength(hardness, 3.0F))));
    }

    private static Block tagOre(Block block) {
        BuiltInRegistries.BLOCK.addToTag(Tags.Blocks.ORES, block);
        return block;
    }

    /** A fluid block: no collision, no drops, a level property (0 = source). */
    private static Block fluid() {
        return new Block(props().noCollission().noLootTable().strength(100.0F)) {
            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(BlockStateProperties.LEVEL);
            }
        };
    }

    /** A horizontally facing block with a lit property (campfire, furnaces). */
    private static Block litBlock(BlockBehaviour.Properties properties, boolean lit) {
        return new Block(properties) {
            {
                registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, lit));
            }

            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.LIT);
            }
        };
    }

    /** A block whose only property is lit, unlit by default (redstone ores). */
    private static Block litBlockNoFacing(BlockBehaviour.Properties properties) {
        return new Block(properties) {
            {
                registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, false));
            }

            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(BlockStateProperties.LIT);
            }
        };
    }
}
