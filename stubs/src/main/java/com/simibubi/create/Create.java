// Stand-in for Create's mod entry: registers, once per JVM, the content the mod looks up.
package com.simibubi.create;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;

public class Create {
    public static final String ID = "create";

    static {
        register(BuiltInRegistries.BLOCK, "shaft", AllBlocks.SHAFT);
        register(BuiltInRegistries.BLOCK, "belt", AllBlocks.BELT);
        register(BuiltInRegistries.BLOCK, "creative_motor", AllBlocks.CREATIVE_MOTOR);
        register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "shaft", AllBlockEntityTypes.SHAFT);
        register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "belt", AllBlockEntityTypes.BELT);
        register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "creative_motor", AllBlockEntityTypes.CREATIVE_MOTOR);
        register(BuiltInRegistries.ITEM, "experience_nugget", AllItems.EXP_NUGGET);
        register(BuiltInRegistries.ITEM, "copper_backtank", AllItems.COPPER_BACKTANK);
        BuiltInRegistries.ITEM.addToTag(TagKey.create(Registries.ITEM, asResource("pressurized_air_sources")), AllItems.COPPER_BACKTANK);
        crushed("iron", AllItems.CRUSHED_IRON, Items.IRON_INGOT);
        crushed("gold", AllItems.CRUSHED_GOLD, Items.GOLD_INGOT);
        crushed("copper", AllItems.CRUSHED_COPPER, Items.COPPER_INGOT);
        Registry.register(BuiltInRegistries.getOrCreate(Registries.ENCHANTMENT), AllEnchantments.CAPACITY,
                new Enchantment(Component.literal("Capacity"), 3));
    }

    /**
     * The bus is ignored: content is registered by the static block when the class loads, whereas
     * Create registers through its mod bus.
     */
    public Create(IEventBus modBus) {
    }

    /** Registers, tags and makes smeltable create:crushed_raw_<metal>. */
    private static void crushed(String metal, Item crushed, Item ingot) {
        register(BuiltInRegistries.ITEM, "crushed_raw_" + metal, crushed);
        BuiltInRegistries.ITEM.addToTag(TagKey.create(Registries.ITEM, asResource("crushed_raw_materials")), crushed);
        // Create ships these smelting recipes as data files; here they are added in code.
        RecipeManager.addSmelting(crushed, new ItemStack(ingot));
    }

    private static <T> void register(Registry<? super T> registry, String name, T value) {
        Registry.register(registry, asResource(name), value);
    }

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
