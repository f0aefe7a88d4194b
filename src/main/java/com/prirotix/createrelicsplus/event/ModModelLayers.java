package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.client.model.CrushingGauntletsModel;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * No modid or bus is given, so this uses the annotation's defaults when registering the gauntlets'
 * layer definition.
 */
@EventBusSubscriber
public class ModModelLayers {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CrushingGauntletsModel.LAYER_LOCATION, CrushingGauntletsModel::createBodyLayer);
    }
}
