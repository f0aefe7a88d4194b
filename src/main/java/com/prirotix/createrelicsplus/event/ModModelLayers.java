package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.client.model.CrushingGauntletsModel;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registers the gauntlets' layer definition; client only, since the model classes exist only
 * there.
 */
@EventBusSubscriber(modid = "createrelicsplus", value = Dist.CLIENT)
public class ModModelLayers {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CrushingGauntletsModel.LAYER_LOCATION, CrushingGauntletsModel::createBodyLayer);
    }
}
