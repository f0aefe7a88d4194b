/*
 * On the client, during the add-layers event, gives both player renderers a zinc statue layer: the
 * one for wide skins and the one for slim skins. Each renderer gets its own layer instance, built
 * with that renderer as its parent, so players with either skin model get the layer.
 */
package com.prirotix.createrelicsplus.client.renderer;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "createrelicsplus", value = Dist.CLIENT)
public class ZincLayerRegisterHandler {
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // A renderer missing for a skin model comes back as null and is skipped. The cast expects
        // any renderer that is returned to be a PlayerRenderer.
        PlayerRenderer defaultRenderer = (PlayerRenderer) event.getSkin(PlayerSkin.Model.WIDE);
        if (defaultRenderer != null) {
            defaultRenderer.addLayer(new ZincStatueLayer(defaultRenderer));
        }

        PlayerRenderer slimRenderer = (PlayerRenderer) event.getSkin(PlayerSkin.Model.SLIM);
        if (slimRenderer != null) {
            slimRenderer.addLayer(new ZincStatueLayer(slimRenderer));
        }
    }
}
