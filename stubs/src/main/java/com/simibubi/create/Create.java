// Stand-in for Create's mod entry: registers the Create content the mod looks up (items, tags, kinetic
// blocks, smelting of crushed metals, the Capacity enchantment).
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class Create {
    public static final String ID = "create";

    private static boolean registered;

    public Create(IEventBus modBus) {
        registerContent();
    }

    /** Registers everything straight into the built-in registries, once per JVM. */
    public static synchronized void registerContent() {
        if (registered) return;
        registered = true;
        AllBlocks.register();
        AllBlockEntityTypes.register();
        AllItems.register();
        AllDataComponents.register();
        AllRecipes.register();
        AllEnchantments.register();
    }

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
