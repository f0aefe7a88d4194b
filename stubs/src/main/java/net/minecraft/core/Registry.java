// Stand-in for Minecraft's Registry: id <-> value maps with holders and (stand-in extra) tag membership.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    // Null when absent (a defaulted registry gives its default).
    T get(ResourceLocation id);

    // Null when absent (a defaulted registry gives its default id).
    ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key: " + key));
    }

    // Stand-in extras: tag membership.
    void addToTag(TagKey<T> tag, T value);

    boolean isInTag(TagKey<T> tag, T value);

    @SuppressWarnings("unchecked")
    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        // Only a MappedRegistry passes this cast; Minecraft accepts any writable registry.
        MappedRegistry<Object> mapped = (MappedRegistry<Object>) registry;
        mapped.register(ResourceKey.create(mapped.key(), id), value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }
}
