// Stand-in for Create's recipes the mod relies on: smelting the crushed raw metals into ingots.
package com.simibubi.create;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;

public class AllRecipes {
    static void register() {
        RecipeManager.addSmelting(AllItems.CRUSHED_IRON, new ItemStack(Items.IRON_INGOT));
        RecipeManager.addSmelting(AllItems.CRUSHED_GOLD, new ItemStack(Items.GOLD_INGOT));
        RecipeManager.addSmelting(AllItems.CRUSHED_COPPER, new ItemStack(Items.COPPER_INGOT));
        RecipeManager.addSmelting(AllItems.CRUSHED_ZINC, new ItemStack(AllItems.ZINC_INGOT));
    }
}
