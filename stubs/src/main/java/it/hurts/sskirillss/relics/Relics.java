// Stand-in for Relics' mod entry: style registry, relic data component, skate layer.
package it.hurts.sskirillss.relics;

import it.hurts.sskirillss.relics.client.models.items.RollerSkateModel;
import it.hurts.sskirillss.relics.init.RelicsDataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class Relics {
    public Relics(IEventBus modBus) {
        BuiltInRegistries.getOrCreate(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("relics", "relic_style")));
        RelicsDataComponents.init();
        modBus.addListener(EntityRenderersEvent.RegisterLayerDefinitions.class,
                event -> event.registerLayerDefinition(RollerSkateModel.LAYER, RollerSkateModel::createLayer));
    }
}
