// Stand-in for Minecraft's RecipeType: a kind of recipe (smelting, ...).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Not registered here; Minecraft registers it as minecraft:smelting.
     */
    RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>() {
    };
}
