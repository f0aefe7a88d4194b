// Stand-in for Minecraft's DataComponents: the vanilla item-stack component types the stand-ins use.
package net.minecraft.core.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Only five component types exist here, each encoded straight to an NBT tag, where Minecraft uses
 * codecs.
 */
public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>(
            ResourceLocation.withDefaultNamespace("custom_data"), CustomData::copyTag, tag -> CustomData.of((CompoundTag) tag));
    public static final DataComponentType<Integer> MAX_STACK_SIZE = intType("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = intType("max_damage");
    public static final DataComponentType<Integer> DAMAGE = intType("damage");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>(
            ResourceLocation.withDefaultNamespace("enchantments"), ItemEnchantments::save, ItemEnchantments::load);

    private static DataComponentType<Integer> intType(String path) {
        return new DataComponentType<>(ResourceLocation.withDefaultNamespace(path), IntTag::valueOf, tag -> ((NumericTag) tag).getAsInt());
    }
}
