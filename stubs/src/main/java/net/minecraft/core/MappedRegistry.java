// Stand-in for Minecraft's MappedRegistry: an insertion-ordered registry backed by hash maps.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> values = new ArrayList<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Registers value under key; the same value again is ignored, another value under a taken id throws. */
    public synchronized Holder.Reference<T> register(ResourceKey<T> valueKey, T value) {
        Holder.Reference<T> existing = byLocation.get(valueKey.location());
        if (existing != null) {
            if (existing.value() == value) return existing;
            throw new IllegalStateException("Adding duplicate key '" + valueKey + "' to registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location());
        }
        Holder.Reference<T> ref = new Holder.Reference<>(this, valueKey, value);
        byLocation.put(valueKey.location(), ref);
        byValue.put(value, ref);
        values.add(value);
        return ref;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** The reference under id; a miss first makes sure vanilla content has been loaded. */
    private Holder.Reference<T> lookup(ResourceLocation id) {
        if (id == null) return null;
        Holder.Reference<T> ref;
        synchronized (this) {
            ref = byLocation.get(id);
        }
        if (ref == null && !Bootstrap.isBootstrapped()) {
            Bootstrap.bootStrap();
            synchronized (this) {
                ref = byLocation.get(id);
            }
        }
        return ref;
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = lookup(id);
        return ref == null ? null : ref.value();
    }

    @Override
    public T get(ResourceKey<T> valueKey) {
        return valueKey == null ? null : get(valueKey.location());
    }

    @Override
    public synchronized ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public synchronized Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return lookup(id) != null;
    }

    @Override
    public Set<ResourceLocation> keySet() {
        Bootstrap.bootStrap();
        return keySetNow();
    }

    private synchronized Set<ResourceLocation> keySetNow() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byLocation.keySet()));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> valueKey) {
        return Optional.ofNullable(lookup(valueKey.location()));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(lookup(id));
    }

    @Override
    public synchronized Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public Stream<T> stream() {
        Bootstrap.bootStrap();
        synchronized (this) {
            return new ArrayList<>(values).stream();
        }
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public HolderLookup.RegistryLookup<T> asLookup() {
        MappedRegistry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return self.key;
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> valueKey) {
                return self.getHolder(valueKey);
            }
        };
    }

    @Override
    public synchronized void addToTag(TagKey<T> tag, T value) {
        tags.computeIfAbsent(tag, t -> new HashSet<>()).add(value);
    }

    @Override
    public synchronized boolean isInTag(TagKey<T> tag, T value) {
        Set<T> members = tags.get(tag);
        return members != null && members.contains(value);
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
