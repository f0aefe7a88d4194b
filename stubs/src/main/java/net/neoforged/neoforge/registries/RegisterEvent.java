// Stand-in for NeoForge's RegisterEvent: mod-bus event fired once per registry while registries are open.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    /** The registry being filled. */
    public Registry<?> getRegistry() {
        return registryOf(registryKey);
    }

    /** Registers one value when this event is for the given registry; otherwise does nothing. */
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (key.equals(registryKey)) {
            Registry.register(BuiltInRegistries.getOrCreate(key), name, valueSupplier.get());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Registry<?> registryOf(ResourceKey<? extends Registry<?>> key) {
        return BuiltInRegistries.getOrCreate((ResourceKey) key);
    }
}
