// Stand-in for Minecraft's Items: the vanilla items used, registered on load; ores and raw metals get c:ores/c:raw_materials.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;

public class Items {
    public static final Item AIR = blockItem(Blocks.AIR);

    public static final Item COAL_ORE = ore(Blocks.COAL_ORE);
    public static final Item IRON_ORE = ore(Blocks.IRON_ORE);
    public static final Item COPPER_ORE = ore(Blocks.COPPER_ORE);
    public static final Item GOLD_ORE = ore(Blocks.GOLD_ORE);
    public static final Item REDSTONE_ORE = ore(Blocks.REDSTONE_ORE);
    public static final Item EMERALD_ORE = ore(Blocks.EMERALD_ORE);
    public static final Item LAPIS_ORE = ore(Blocks.LAPIS_ORE);
    public static final Item DIAMOND_ORE = ore(Blocks.DIAMOND_ORE);

    public static final Item COAL = register("coal", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item EMERALD = register("emerald", new Item.Properties());
    public static final Item LAPIS_LAZULI = register("lapis_lazuli", new Item.Properties());
    public static final Item REDSTONE = register("redstone", new Item.Properties());
    public static final Item RAW_IRON = rawMaterial("raw_iron");
    public static final Item RAW_COPPER = rawMaterial("raw_copper");
    public static final Item RAW_GOLD = rawMaterial("raw_gold");
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item COPPER_INGOT = register("copper_ingot", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());

    /**
     * These are plain items here: vanilla gives the pickaxe its tool rules and attack attributes,
     * the armour its defence and slot, and the shield its own item class.
     */
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item.Properties().durability(1561));
    public static final Item SHIELD = register("shield", new Item.Properties().durability(336));
    public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().durability(165));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item.Properties().durability(240));
    public static final Item IRON_LEGGINGS = register("iron_leggings", new Item.Properties().durability(225));

    private static Item register(String id, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(properties));
    }

    // Registered under its block's id.
    private static Item blockItem(Block block) {
        return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item ore(Block block) {
        Item item = blockItem(block);
        // Tags are added in code as each item loads, whereas NeoForge fills c:ores and
        // c:raw_materials from tag data files.
        BuiltInRegistries.ITEM.addToTag(Tags.Items.ORES, item);
        return item;
    }

    private static Item rawMaterial(String id) {
        Item item = register(id, new Item.Properties());
        BuiltInRegistries.ITEM.addToTag(Tags.Items.RAW_MATERIALS, item);
        return item;
    }
}
