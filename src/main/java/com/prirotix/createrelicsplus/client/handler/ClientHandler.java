/*
 * During client setup, links each of the mod's relic items to a style factory in the Relics style
 * registry. Six items get a style class of their own, while CHIEF_GOGGLES and ZINC_WARD share
 * AllItemStyle.
 */
package com.prirotix.createrelicsplus.client.handler;

import com.prirotix.createrelicsplus.client.style.AllItemStyle;
import com.prirotix.createrelicsplus.client.style.CogwheelHeartStyle;
import com.prirotix.createrelicsplus.client.style.CrushingGauntletsStyle;
import com.prirotix.createrelicsplus.client.style.GearshiftTorqueBootsStyle;
import com.prirotix.createrelicsplus.client.style.SailclothCapeStyle;
import com.prirotix.createrelicsplus.client.style.WarpingBeltStyle;
import com.prirotix.createrelicsplus.client.style.inductionheatingcoreStyle;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.init.RelicsRelicStyles;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "createrelicsplus")
public class ClientHandler {
    /**
     * FMLClientSetupEvent fires only on the client, so these styles are registered only there. The
     * items are read through get(), which needs item registration to have finished first.
     */
    @SubscribeEvent
    public static void setupClient(FMLClientSetupEvent event) {
        // Constructor references are passed rather than instances, so the registry decides when
        // each style object is created.
        RelicsRelicStyles.register(ModItems.COGWHEEL_HEART.get(), CogwheelHeartStyle::new);
        RelicsRelicStyles.register(ModItems.SAILCLOTH_CAPE.get(), SailclothCapeStyle::new);
        RelicsRelicStyles.register(ModItems.WARPING_BELT.get(), WarpingBeltStyle::new);
        RelicsRelicStyles.register(ModItems.CRUSHING_GAUNTLETS.get(), CrushingGauntletsStyle::new);
        RelicsRelicStyles.register(ModItems.GEARSHIFT_TORQUE_BOOTS.get(), GearshiftTorqueBootsStyle::new);
        RelicsRelicStyles.register(ModItems.INDUCTION_HEATING_CORE.get(), inductionheatingcoreStyle::new);
        RelicsRelicStyles.register(ModItems.CHIEF_GOGGLES.get(), AllItemStyle::new);
        RelicsRelicStyles.register(ModItems.ZINC_WARD.get(), AllItemStyle::new);
    }
}
