// Stand-in for Minecraft's Registry: id <-> value maps with holders and (stand-in extra) tag membership.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    /** The value under id, or null (a defaulted registry gives its default). */
    T get(ResourceLocation id);

    T get(ResourceKey<T> key);

    /** The id of value, or null (a defaulted registry gives its default id). */
    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key().location() + ": " + key));
    }

    /** The registered reference for value, else a direct holder. */
    Holder<T> wrapAsHolder(T value);

    Stream<T> stream();

    HolderLookup.RegistryLookup<T> asLookup();

    /** Stand-in extra: puts value into tag. */
    void addToTag(TagKey<T> tag, T value);

    /** Stand-in extra: whether value is in tag. */
    boolean isInTag(TagKey<T> tag, T value);

    static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    @SuppressWarnings("unchecked")
    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        MappedRegistry<Object> mapped = (MappedRegistry<Object>) registry;
        mapped.register(ResourceKey.create(mapped.key(), id), value);
        return value;
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value);
    }
}
