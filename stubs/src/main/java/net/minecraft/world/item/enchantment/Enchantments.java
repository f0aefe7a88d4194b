// Stand-in for Minecraft's Enchantments: the vanilla enchantment keys; their values go into the enchantment registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch", 1);

    // The registry is a dynamic one in Minecraft; here it lives in BuiltInRegistries.REGISTRY.
    private static ResourceKey<Enchantment> register(String name, int maxLevel) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.getOrCreate(Registries.ENCHANTMENT), key,
                new Enchantment(Component.translatable("enchantment.minecraft." + name), maxLevel));
        return key;
    }
}
