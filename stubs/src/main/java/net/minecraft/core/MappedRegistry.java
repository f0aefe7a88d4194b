// Stand-in for Minecraft's MappedRegistry: an insertion-ordered registry backed by hash maps.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    // The same value again is ignored; another value under a taken id throws.
    public Holder.Reference<T> register(ResourceKey<T> valueKey, T value) {
        // No freezing is modelled, so entries can be added at any time; Minecraft throws after
        // freezing, and also when one value gets a second id.
        Holder.Reference<T> existing = byLocation.get(valueKey.location());
        if (existing != null && existing.value() != value) {
            throw new IllegalStateException("Adding duplicate key '" + valueKey + "' to registry " + key.location());
        }
        if (existing != null) return existing;
        Holder.Reference<T> ref = new Holder.Reference<>(this, valueKey, value);
        byLocation.put(valueKey.location(), ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    // A miss first makes sure vanilla content is loaded.
    private Holder.Reference<T> lookup(ResourceLocation id) {
        if (!byLocation.containsKey(id)) Bootstrap.bootStrap();
        return byLocation.get(id);
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = lookup(id);
        return ref == null ? null : ref.value();
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return lookup(id) != null;
    }

    @Override
    public Set<ResourceLocation> keySet() {
        Bootstrap.bootStrap();
        // A copy that later registrations do not change, unlike Minecraft's live unmodifiable
        // view.
        return new LinkedHashSet<>(byLocation.keySet());
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> valueKey) {
        return Optional.ofNullable(lookup(valueKey.location()));
    }

    @Override
    public void addToTag(TagKey<T> tag, T value) {
        tags.computeIfAbsent(tag, t -> new HashSet<>()).add(value);
    }

    @Override
    public boolean isInTag(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }
}
