// Stand-in for Minecraft's RecipeManager: finds the first recipe of a type matching an input. Holds the vanilla
// smelting recipes; other content (Create's crushed ores) is added through the stand-in extra addSmelting.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /** Every known recipe, shared by all managers (there is one set of data per process). */
    private static final List<RecipeHolder<?>> RECIPES = new ArrayList<>();

    static {
        addSmelting(Items.RAW_IRON, new ItemStack(Items.IRON_INGOT));
        addSmelting(Items.IRON_ORE, new ItemStack(Items.IRON_INGOT));
        addSmelting(Items.DEEPSLATE_IRON_ORE, new ItemStack(Items.IRON_INGOT));
        addSmelting(Items.RAW_GOLD, new ItemStack(Items.GOLD_INGOT));
        addSmelting(Items.GOLD_ORE, new ItemStack(Items.GOLD_INGOT));
        addSmelting(Items.DEEPSLATE_GOLD_ORE, new ItemStack(Items.GOLD_INGOT));
        addSmelting(Items.NETHER_GOLD_ORE, new ItemStack(Items.GOLD_INGOT));
        addSmelting(Items.RAW_COPPER, new ItemStack(Items.COPPER_INGOT));
        addSmelting(Items.COPPER_ORE, new ItemStack(Items.COPPER_INGOT));
        addSmelting(Items.DEEPSLATE_COPPER_ORE, new ItemStack(Items.COPPER_INGOT));
        addSmelting(Items.COAL_ORE, new ItemStack(Items.COAL));
        addSmelting(Items.DEEPSLATE_COAL_ORE, new ItemStack(Items.COAL));
        addSmelting(Items.DIAMOND_ORE, new ItemStack(Items.DIAMOND));
        addSmelting(Items.DEEPSLATE_DIAMOND_ORE, new ItemStack(Items.DIAMOND));
        addSmelting(Items.EMERALD_ORE, new ItemStack(Items.EMERALD));
        addSmelting(Items.DEEPSLATE_EMERALD_ORE, new ItemStack(Items.EMERALD));
        addSmelting(Items.LAPIS_ORE, new ItemStack(Items.LAPIS_LAZULI));
        addSmelting(Items.DEEPSLATE_LAPIS_ORE, new ItemStack(Items.LAPIS_LAZULI));
        addSmelting(Items.REDSTONE_ORE, new ItemStack(Items.REDSTONE));
        addSmelting(Items.DEEPSLATE_REDSTONE_ORE, new ItemStack(Items.REDSTONE));
        addSmelting(Items.NETHER_QUARTZ_ORE, new ItemStack(Items.QUARTZ));
    }

    /**
     * Stand-in extra: adds a smelting recipe input -> result, with id
     * "<result namespace>:<result path>_from_smelting_<input path>".
     */
    public static synchronized RecipeHolder<SmeltingRecipe> addSmelting(Item input, ItemStack result) {
        ResourceLocation in = BuiltInRegistries.ITEM.getKey(input);
        ResourceLocation out = BuiltInRegistries.ITEM.getKey(result.getItem());
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(out.getNamespace(), out.getPath() + "_from_smelting_" + in.getPath());
        RecipeHolder<SmeltingRecipe> holder = new RecipeHolder<>(id, new SmeltingRecipe(Ingredient.of(input), result.copy(), 0.1F, 200));
        RECIPES.add(holder);
        return holder;
    }

    /** The first recipe of the type whose matches(input, level) holds. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        synchronized (RecipeManager.class) {
            for (RecipeHolder<?> holder : RECIPES) {
                if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                    return Optional.of((RecipeHolder<T>) holder);
                }
            }
        }
        return Optional.empty();
    }

    /** Every recipe of the type. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        synchronized (RecipeManager.class) {
            for (RecipeHolder<?> holder : RECIPES) {
                if (holder.value().getType() == type) out.add((RecipeHolder<T>) holder);
            }
        }
        return out;
    }
}
