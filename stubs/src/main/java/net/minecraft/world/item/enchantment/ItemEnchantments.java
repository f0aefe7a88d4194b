// Stand-in for Minecraft's ItemEnchantments: the enchantment levels on a stack (an immutable map).
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    // Holders are matched by value: a DeferredHolder and a Reference may wrap the same enchantment.
    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> e : levels.entrySet()) {
            if (e.getKey().value() == enchantment.value()) return e.getValue();
        }
        return 0;
    }

    // Stand-in helper: a copy with the level set (0 removes it).
    public ItemEnchantments withLevel(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> copy = new HashMap<>(levels);
        copy.keySet().removeIf(h -> h.value() == enchantment.value());
        if (level > 0) copy.put(enchantment, level);
        return new ItemEnchantments(Map.copyOf(copy));
    }

    // {enchantment id: level}
    public static Tag save(ItemEnchantments enchantments) {
        CompoundTag tag = new CompoundTag();
        enchantments.levels.forEach((h, l) -> tag.putInt(h.unwrapKey().orElseThrow().location().toString(), l));
        return tag;
    }

    public static ItemEnchantments load(Tag tag) {
        CompoundTag compound = (CompoundTag) tag;
        Registry<Enchantment> registry = BuiltInRegistries.getOrCreate(Registries.ENCHANTMENT);
        ItemEnchantments result = EMPTY;
        for (String id : compound.getAllKeys()) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id));
            result = result.withLevel(registry.getHolderOrThrow(key), compound.getInt(id));
        }
        return result;
    }
}
