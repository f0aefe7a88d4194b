// Stand-in for Minecraft's RegistryAccess: every registry (built-in and dynamic) found by its key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    // Stand-in extra: the one registry access of the process, over BuiltInRegistries.REGISTRY.
    RegistryAccess BUILTIN = new RegistryAccess() {
    };

    @SuppressWarnings("unchecked")
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) BuiltInRegistries.REGISTRY.get(key.location());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
