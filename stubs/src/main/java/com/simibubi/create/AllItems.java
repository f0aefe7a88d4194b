// Stand-in for Create's item registry: crushed raw metals, experience nugget, copper backtank, goggles.
package com.simibubi.create;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class AllItems {
    public static final Item CRUSHED_IRON = new Item(new Item.Properties());
    public static final Item CRUSHED_GOLD = new Item(new Item.Properties());
    public static final Item CRUSHED_COPPER = new Item(new Item.Properties());
    public static final Item CRUSHED_ZINC = new Item(new Item.Properties());
    public static final Item ZINC_INGOT = new Item(new Item.Properties());
    public static final Item EXP_NUGGET = new Item(new Item.Properties());
    /** Worn in the chest slot; holds AllDataComponents.BACKTANK_AIR. */
    public static final Item COPPER_BACKTANK = new Item(new Item.Properties().stacksTo(1));
    public static final GogglesItem GOGGLES = new GogglesItem(new Item.Properties().stacksTo(1));

    static void register() {
        register("crushed_raw_iron", CRUSHED_IRON);
        register("crushed_raw_gold", CRUSHED_GOLD);
        register("crushed_raw_copper", CRUSHED_COPPER);
        register("crushed_raw_zinc", CRUSHED_ZINC);
        register("zinc_ingot", ZINC_INGOT);
        register("experience_nugget", EXP_NUGGET);
        register("copper_backtank", COPPER_BACKTANK);
        register("goggles", GOGGLES);

        BuiltInRegistries.ITEM.addToTag(AllTags.PRESSURIZED_AIR_SOURCES, COPPER_BACKTANK);
        for (Item crushed : new Item[]{CRUSHED_IRON, CRUSHED_GOLD, CRUSHED_COPPER, CRUSHED_ZINC}) {
            BuiltInRegistries.ITEM.addToTag(AllTags.CRUSHED_RAW_MATERIALS, crushed);
        }
    }

    private static void register(String name, Item item) {
        Registry.register(BuiltInRegistries.ITEM, Create.asResource(name), item);
    }
}
