// Stand-in for Create's items the mod looks up (registered by Create).
package com.simibubi.create;

import net.minecraft.world.item.Item;

public class AllItems {
    public static final Item CRUSHED_IRON = new Item(new Item.Properties());
    public static final Item CRUSHED_GOLD = new Item(new Item.Properties());
    public static final Item CRUSHED_COPPER = new Item(new Item.Properties());
    public static final Item EXP_NUGGET = new Item(new Item.Properties());
    public static final Item COPPER_BACKTANK = new Item(new Item.Properties().stacksTo(1));
}
