// Stand-in for Relics' mod entry: creates the relic style registry, the relic data component and the
// roller-skate model layer.
package it.hurts.sskirillss.relics;

import it.hurts.sskirillss.relics.client.models.items.RollerSkateModel;
import it.hurts.sskirillss.relics.client.style.base.RelicStyle;
import it.hurts.sskirillss.relics.init.RelicsDataComponents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class Relics {
    public static final String MODID = "relics";

    public static final ResourceKey<Registry<RelicStyle>> RELIC_STYLE_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath(MODID, "relic_style"));

    public Relics(IEventBus modBus) {
        BuiltInRegistries.getOrCreate(RELIC_STYLE_REGISTRY);
        RelicsDataComponents.init();
        modBus.addListener(EntityRenderersEvent.RegisterLayerDefinitions.class, Relics::registerLayers);
    }

    private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(RollerSkateModel.LAYER, RollerSkateModel::createLayer);
    }
}
