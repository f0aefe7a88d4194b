// Stand-in for Minecraft's RecipeManager: vanilla ore and raw-metal smelting recipes plus those added by addSmelting.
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
    // Shared by all managers: there is one set of data per process.
    private static final List<RecipeHolder<?>> RECIPES = new ArrayList<>();

    static {
        // Deepslate and nether ores get no smelting recipe in this stub, though vanilla also
        // smelts them.
        smelt(Items.IRON_INGOT, Items.RAW_IRON, Items.IRON_ORE);
        smelt(Items.GOLD_INGOT, Items.RAW_GOLD, Items.GOLD_ORE);
        smelt(Items.COPPER_INGOT, Items.RAW_COPPER, Items.COPPER_ORE);
        smelt(Items.COAL, Items.COAL_ORE);
        smelt(Items.DIAMOND, Items.DIAMOND_ORE);
        smelt(Items.EMERALD, Items.EMERALD_ORE);
        smelt(Items.LAPIS_LAZULI, Items.LAPIS_ORE);
        smelt(Items.REDSTONE, Items.REDSTONE_ORE);
    }

    private static void smelt(Item result, Item... inputs) {
        for (Item input : inputs) addSmelting(input, new ItemStack(result));
    }

    // Stand-in extra: id "<result>_from_smelting_<input path>".
    public static void addSmelting(Item input, ItemStack result) {
        ResourceLocation out = BuiltInRegistries.ITEM.getKey(result.getItem());
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(out.getNamespace(),
                out.getPath() + "_from_smelting_" + BuiltInRegistries.ITEM.getKey(input).getPath());
        RECIPES.add(new RecipeHolder<>(id, new SmeltingRecipe(Ingredient.of(input), result.copy())));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> holder : RECIPES) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }
}
