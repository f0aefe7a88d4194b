// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public record ItemRegistration(ItemCapability<?, ?> capability, Item item) {
    }

    private final List<ItemRegistration> registrations = new ArrayList<>();

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike like : items) {
            // A later provider for an item replaces the earlier; NeoForge keeps and queries all.
            capability.providers.put(like.asItem(), provider);
            registrations.add(new ItemRegistration(capability, like.asItem()));
        }
    }

    public List<ItemRegistration> getRegistrations() {
        return registrations;
    }
}
