/*
 * Holds the client-side setup that the main mod class creates. The constructor registers the
 * client config spec and a generic NeoForge configuration screen for the mod list. It then
 * subscribes listeners that add two HUD layers above the hotbar, bind renderers to the hologram
 * and projection disk entities, and define the induction heating core's heating_state model
 * property.
 */
package com.prirotix.createrelicsplus;

import com.prirotix.createrelicsplus.client.GearshiftBootsHUD;
import com.prirotix.createrelicsplus.client.SailclothCapeHUD;
import com.prirotix.createrelicsplus.client.renderer.HologramProjectionRenderer;
import com.prirotix.createrelicsplus.config.CreateRelicsPlusConfig;
import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class CreaterelicsplusClient {
    private final ModContainer container;

    public CreaterelicsplusClient(ModContainer container, IEventBus modEventBus) {
        this.container = container;

        // This is registered as a CLIENT config, so its values are kept per client and are not
        // synchronised from the server.
        container.registerConfig(ModConfig.Type.CLIENT, CreateRelicsPlusConfig.CLIENT_SPEC);
        // The factory ignores the Minecraft argument and builds NeoForge's generic config screen
        // from this container, with the current screen as its parent.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mc, parent) -> new ConfigurationScreen(container, parent));

        modEventBus.addListener(this::onRegisterGuiLayers);

        modEventBus.addListener(this::registerEntityRenderers);
        modEventBus.addListener(CreaterelicsplusClient::registerItemProperties);
    }

    private void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Each layer is keyed by a name in this mod's namespace, and its render method is called
        // every frame with the graphics context and the delta tracker.
        event.registerAbove(VanillaGuiLayers.HOTBAR,
                ResourceLocation.fromNamespaceAndPath("createrelicsplus", "sailcloth_cape_charge"),
                SailclothCapeHUD::render);

        event.registerAbove(VanillaGuiLayers.HOTBAR,
                ResourceLocation.fromNamespaceAndPath("createrelicsplus", "gear_indicator"), GearshiftBootsHUD::render);
    }



    private void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The hologram gets its own renderer class, while the projection disk reuses the vanilla
        // thrown-item renderer.
        event.registerEntityRenderer(ModEntities.HOLOGRAM_PROJECTION.get(), HologramProjectionRenderer::new);
        // Привязываем стандартный рендерер летящего предмета к диску проекции
        event.registerEntityRenderer(ModEntities.PROJECTION_DISK.get(), ThrownItemRenderer::new);
    }
    /**
     * The method is static so it can be added as a method reference without an instance; it runs
     * during client setup and defers the property registration to the main thread.
     */
    public static void registerItemProperties(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            ItemProperties.register(
                    ModItems.INDUCTION_HEATING_CORE.get(),
                    ResourceLocation.fromNamespaceAndPath("createrelicsplus", "heating_state"),
                    (stack, level, entity, seed) -> {
                        // Any positive count gives the same value, so 1 charge and 5 charges
                        // select the same model override. A count of zero or below falls back to
                        // 0.0.
                        int charges = InductionHeatingCoreItem.getHeatCharges(stack);
                        return charges > 0 ? 1.0f : 0.0f; // 1.0 = заряды есть, 0.0 = стандартно.
                    }
            );
        });
    }

}
