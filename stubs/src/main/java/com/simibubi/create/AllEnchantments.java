// Stand-in for Create's enchantments: Capacity (more backtank air), in the enchantment registry.
package com.simibubi.create;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class AllEnchantments {
    public static final ResourceKey<Enchantment> CAPACITY = ResourceKey.create(Registries.ENCHANTMENT, Create.asResource("capacity"));

    static void register() {
        Registry.register(BuiltInRegistries.getOrCreate(Registries.ENCHANTMENT), CAPACITY,
                new Enchantment(Component.literal("Capacity"), 3));
    }
}
