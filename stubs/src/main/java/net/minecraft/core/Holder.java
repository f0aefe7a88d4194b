// Stand-in for Minecraft's Holder: a value bound to its registry key (Reference).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    boolean is(TagKey<T> tag);

    record Reference<T>(Registry<T> owner, ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // Tag membership here comes only from the owner's addToTag calls, not from loaded tag
            // data.
            return owner.isInTag(tag, value);
        }
    }
}
