// Stand-in for NeoForge's DeferredHolder: a reference to a registry entry that is bound once registration has run.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private R value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = Objects.requireNonNull(key);
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
    }

    /** The registered value; throws before its registry event has run. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R bound = value();
        return (T) bound;
    }

    @Override
    public R value() {
        if (value == null) {
            bind();
        }
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key.location());
        }
        return value;
    }

    @Override
    public boolean isBound() {
        if (value == null) {
            bind();
        }
        return value != null;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean is(ResourceLocation id) {
        return key.location().equals(id);
    }

    @Override
    public boolean is(ResourceKey<R> resourceKey) {
        return key.equals(resourceKey);
    }

    @Override
    public boolean is(TagKey<R> tag) {
        return isBound() && registry().isInTag(tag, value);
    }

    /** Looks the value up in its registry once something is registered under the id. */
    @SuppressWarnings("unchecked")
    private void bind() {
        Registry<R> registry = registry();
        if (registry.containsKey(key.location())) {
            value = registry.get(key.location());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Registry<R> registry() {
        return BuiltInRegistries.getOrCreate((ResourceKey) key.registryKey());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeferredHolder<?, ?> other && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
