// Stand-in for NeoForge's RegisterCapabilitiesEvent: mod-bus event attaching capability providers to items.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    /** One registration: a capability and the item given a provider for it. */
    public record ItemRegistration(ItemCapability<?, ?> capability, Item item) {
    }

    private final List<ItemRegistration> registrations = new ArrayList<>();

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        if (items.length == 0) {
            throw new IllegalArgumentException("Must register at least one item");
        }
        for (ItemLike like : items) {
            Item item = like.asItem();
            capability.addProvider(item, provider);
            registrations.add(new ItemRegistration(capability, item));
        }
    }

    /** Stand-in getter: what was registered, in order. */
    public List<ItemRegistration> getRegistrations() {
        return Collections.unmodifiableList(registrations);
    }
}
