// Stand-in for Minecraft's ItemEnchantments: the enchantment levels on a stack (an immutable map).
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
        this.levels = levels;
    }

    /** Level of the enchantment (matched by value), 0 when absent. */
    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> e : levels.entrySet()) {
            if (e.getKey().value() == enchantment.value()) return e.getValue();
        }
        return 0;
    }

    /** A copy with the level set (level <= 0 removes it). */
    public ItemEnchantments withLevel(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>();
        levels.forEach((h, l) -> {
            if (h.value() != enchantment.value()) copy.put(h, l);
        });
        if (level > 0) copy.put(enchantment, level);
        return new ItemEnchantments(Collections.unmodifiableMap(copy));
    }

    public boolean isEmpty() {
        return levels.isEmpty();
    }

    /** Writes {enchantment id: level}; holders without a registry key are skipped. */
    public Tag save() {
        CompoundTag tag = new CompoundTag();
        levels.forEach((h, l) -> h.unwrapKey().ifPresent(k -> tag.putInt(k.location().toString(), l)));
        return tag;
    }

    public static ItemEnchantments load(CompoundTag tag) {
        Registry<Enchantment> registry = BuiltInRegistries.getOrCreate(Registries.ENCHANTMENT);
        ItemEnchantments result = EMPTY;
        for (String id : tag.getAllKeys()) {
            Optional<Holder.Reference<Enchantment>> holder = registry.getHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id)));
            if (holder.isPresent()) result = result.withLevel(holder.get(), tag.getInt(id));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemEnchantments other && other.levels.equals(levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments" + levels.values();
    }
}
