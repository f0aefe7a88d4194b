// Stand-in for Minecraft's Blocks: the vanilla blocks used, registered on class load; ores tagged c:ores.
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
    public static final Block AIR = register("air", props().noCollission().air());
    public static final Block STONE = register("stone", props());
    public static final Block DIRT = register("dirt", props());
    /**
     * Plain blocks here, with no fluid or level property, unlike vanilla's liquid blocks.
     */
    public static final Block WATER = register("water", props().noCollission());
    public static final Block LAVA = register("lava", props().noCollission());
    public static final Block MAGMA_BLOCK = register("magma_block", props());
    /**
     * No age property and no spreading here, unlike vanilla fire.
     */
    public static final Block FIRE = register("fire", props().noCollission());
    public static final Block SOUL_FIRE = register("soul_fire", props().noCollission());
    public static final Block CAMPFIRE = lit("campfire", props().noOcclusion(), true);
    public static final Block FURNACE = lit("furnace", props(), false);
    public static final Block BLAST_FURNACE = lit("blast_furnace", props(), false);
    public static final Block SMOKER = lit("smoker", props(), false);

    public static final Block COAL_ORE = ore("coal_ore");
    public static final Block DEEPSLATE_COAL_ORE = ore("deepslate_coal_ore");
    public static final Block IRON_ORE = ore("iron_ore");
    public static final Block DEEPSLATE_IRON_ORE = ore("deepslate_iron_ore");
    public static final Block COPPER_ORE = ore("copper_ore");
    public static final Block DEEPSLATE_COPPER_ORE = ore("deepslate_copper_ore");
    public static final Block GOLD_ORE = ore("gold_ore");
    public static final Block DEEPSLATE_GOLD_ORE = ore("deepslate_gold_ore");
    public static final Block DIAMOND_ORE = ore("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = ore("deepslate_diamond_ore");
    public static final Block EMERALD_ORE = ore("emerald_ore");
    public static final Block DEEPSLATE_EMERALD_ORE = ore("deepslate_emerald_ore");
    public static final Block LAPIS_ORE = ore("lapis_ore");
    public static final Block DEEPSLATE_LAPIS_ORE = ore("deepslate_lapis_ore");
    public static final Block REDSTONE_ORE = ore("redstone_ore");
    public static final Block DEEPSLATE_REDSTONE_ORE = ore("deepslate_redstone_ore");
    public static final Block NETHER_GOLD_ORE = ore("nether_gold_ore");
    public static final Block NETHER_QUARTZ_ORE = ore("nether_quartz_ore");

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.of();
    }

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }

    private static Block register(String id, BlockBehaviour.Properties properties) {
        return register(id, new Block(properties));
    }

    private static Block ore(String id) {
        Block block = register(id, props());
        // Tag membership is set in code here; in the game c:ores is filled from data-pack tags.
        BuiltInRegistries.BLOCK.addToTag(Tags.Blocks.ORES, block);
        return block;
    }

    // A block with a lit property (campfire, furnaces).
    private static Block lit(String id, BlockBehaviour.Properties properties, boolean lit) {
        // Only the lit property exists and no block entity is made, unlike vanilla campfires and
        // furnaces, which also have facing and block entities.
        return register(id, new Block(properties) {
            {
                registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, lit));
            }

            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(BlockStateProperties.LIT);
            }
        });
    }
}
