// Stand-in for Minecraft's RegistryAccess: every registry (built-in and dynamic) found by its key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;

public interface RegistryAccess extends HolderLookup.Provider {
    /** Stand-in extra: the one registry access of the process, over BuiltInRegistries.REGISTRY. */
    RegistryAccess BUILTIN = new RegistryAccess() {
    };

    @SuppressWarnings("unchecked")
    default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
        Bootstrap.bootStrap();
        return Optional.ofNullable((Registry<E>) BuiltInRegistries.REGISTRY.get(key.location()));
    }

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>registry(registryKey).map(Registry::asLookup);
    }
}
