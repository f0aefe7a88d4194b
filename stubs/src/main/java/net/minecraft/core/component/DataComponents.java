// Stand-in for Minecraft's DataComponents: the vanilla item-stack component types the stand-ins use.
package net.minecraft.core.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>(
            id("custom_data"), data -> data.copyTag(), tag -> CustomData.of((CompoundTag) tag));
    public static final DataComponentType<Integer> MAX_STACK_SIZE = intType("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = intType("max_damage");
    public static final DataComponentType<Integer> DAMAGE = intType("damage");
    public static final DataComponentType<Unit> UNBREAKABLE = unitType("unbreakable");
    public static final DataComponentType<Unit> FIRE_RESISTANT = unitType("fire_resistant");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>(
            id("enchantments"), ItemEnchantments::save, tag -> ItemEnchantments.load((CompoundTag) tag));

    private static ResourceLocation id(String path) {
        return ResourceLocation.withDefaultNamespace(path);
    }

    private static DataComponentType<Integer> intType(String path) {
        return new DataComponentType<>(id(path), IntTag::valueOf, tag -> ((NumericTag) tag).getAsInt());
    }

    private static DataComponentType<Unit> unitType(String path) {
        return new DataComponentType<>(id(path), unit -> new CompoundTag(), tag -> Unit.INSTANCE);
    }
}
