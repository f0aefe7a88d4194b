// Stand-in for Minecraft's DataComponentType: a typed key of item-stack data, with its NBT encoder/decoder.
package net.minecraft.core.component;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentType<T> {
    private final ResourceLocation id;
    private final Function<T, Tag> encoder;
    private final Function<Tag, T> decoder;

    // Stand-in constructor: registers the type into BuiltInRegistries.DATA_COMPONENT_TYPE under id.
    public DataComponentType(ResourceLocation id, Function<T, Tag> encoder, Function<Tag, T> decoder) {
        this.id = id;
        this.encoder = encoder;
        this.decoder = decoder;
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, id, this);
    }

    public ResourceLocation id() {
        return id;
    }

    public Tag encode(T value) {
        return encoder.apply(value);
    }

    public T decode(Tag tag) {
        return decoder.apply(tag);
    }
}
