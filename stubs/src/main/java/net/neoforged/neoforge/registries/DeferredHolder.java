// Stand-in for NeoForge's DeferredHolder: bound once its entry is registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    @Override
    public R value() {
        if (!registry().containsKey(key.location())) {
            throw new NullPointerException("Unbound: " + key.location());
        }
        return registry().get(key.location());
    }

    @Override
    public boolean is(TagKey<R> tag) {
        return registry().isInTag(tag, value());
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Registry<R> registry() {
        return BuiltInRegistries.getOrCreate((ResourceKey) key.registryKey());
    }
}
