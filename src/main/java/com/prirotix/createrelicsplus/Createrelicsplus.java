/*
 * Serves as the mod's entry point. The constructor attaches the item, creative tab, block, block
 * entity, effect, entity and style registries to the mod event bus, builds the client helper only
 * on a physical client, and then subscribes four listeners. Those listeners supply the hologram
 * entity's attributes, give the cogwheel heart item a Curios capability whose tick is passed on to
 * the item, register network packets, and bind Curios renderers to five worn items during client
 * setup.
 */
package com.prirotix.createrelicsplus;

import com.prirotix.createrelicsplus.client.renderer.ChiefGogglesRenderer;
import com.prirotix.createrelicsplus.client.renderer.CrushingGauntletsRenderer;
import com.prirotix.createrelicsplus.client.renderer.GearshiftTorqueBootsRenderer;
import com.prirotix.createrelicsplus.client.renderer.SailclothCapeRenderer;
import com.prirotix.createrelicsplus.client.renderer.WarpingBeltRenderer;
import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;
import com.prirotix.createrelicsplus.init.AddonStyles;
import com.prirotix.createrelicsplus.item.CogwheelHeartItem;
import com.prirotix.createrelicsplus.network.ModPackets;
import com.prirotix.createrelicsplus.registry.ModBlockEntities;
import com.prirotix.createrelicsplus.registry.ModBlocks;
import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod(Createrelicsplus.MODID)
public class Createrelicsplus {
    /**
     * This namespace is used for the registry lookup in registerCapabilities; the client helper
     * writes the same string out literally instead of reading this constant.
     */
    public static final String MODID = "createrelicsplus";
    public static final Logger LOGGER = LogManager.getLogger("CreateRelics+ Main");

    /**
     * Registries are attached here because they must be on the bus before it posts its
     * registration events; otherwise their entries never reach the game registries.
     */
    public Createrelicsplus(IEventBus modEventBus, ModContainer container) {
        ModItems.ITEMS.register(modEventBus);
        ModItems.CREATIVE_MODE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.register(modEventBus);
        AddonStyles.register(modEventBus);

        // The helper touches config screens and client renderer classes, so it is built only on
        // the physical client and a dedicated server skips it.
        if (FMLEnvironment.dist.isClient()) {
            new CreaterelicsplusClient(container, modEventBus);
        }

        // Подписываем методы этого класса на события шины
        modEventBus.addListener(this::registerCapabilities);
        // This listener is added on both sides, but the client setup event is posted only on the
        // client.
        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(ModPackets::register);
        modEventBus.addListener(this::registerAttributes);


    }
    /**
     * Supplies the attribute set built by HologramProjectionEntity.createAttributes for the
     * registered hologram entity type.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        // Регистрируем атрибуты голограммы как живой сущности
        event.put(ModEntities.HOLOGRAM_PROJECTION.get(), HologramProjectionEntity.createAttributes().build());
    }
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The item is looked up by its registry name. The item registry falls back to air for an
        // unknown name, and the check below filters that out.
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MODID, "cogwheel_heart"));
        if (item != Items.AIR && item instanceof CogwheelHeartItem relicItem) {
            // The provider lambda runs for each stack, so every cogwheel heart stack gets its own
            // ICurio wrapper that holds that stack. Only getStack and curioTick are overridden;
            // every other curio behaviour keeps the interface defaults.
            event.registerItem(
                    CuriosCapability.ITEM,
                    (stack, context) -> new ICurio() {
                        @Override
                        public ItemStack getStack() {
                            return stack;
                        }

                        @Override
                        public void curioTick(SlotContext slotContext) {
                            // Передаем управление нашему предмету
                            relicItem.curioTick(slotContext, stack);
                        }
                    },
                    item
            );
        }


    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // The registrations run through enqueueWork so they execute on the main thread rather than
        // on the parallel setup worker.
        event.enqueueWork(() -> {
            CuriosRendererRegistry.register(ModItems.CRUSHING_GAUNTLETS.get(), CrushingGauntletsRenderer::new);
            CuriosRendererRegistry.register(ModItems.SAILCLOTH_CAPE.get(), SailclothCapeRenderer::new);
            CuriosRendererRegistry.register(ModItems.WARPING_BELT.get(), WarpingBeltRenderer::new);
            CuriosRendererRegistry.register(ModItems.GEARSHIFT_TORQUE_BOOTS.get(), GearshiftTorqueBootsRenderer::new);
            CuriosRendererRegistry.register(ModItems.CHIEF_GOGGLES.get(), ChiefGogglesRenderer::new);
        });
    }
}
