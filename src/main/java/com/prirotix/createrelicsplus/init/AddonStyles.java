/*
 * Registers five relic styles into the Relics mod's style registry under this mod's namespace. A
 * DeferredRegister collects each style constructor as a supplier when the class loads. The
 * register method hands that register to the event bus so the suppliers run during registration,
 * and each DeferredHolder then refers to its registered instance.
 */
package com.prirotix.createrelicsplus.init;

import com.prirotix.createrelicsplus.client.style.CogwheelHeartStyle;
import com.prirotix.createrelicsplus.client.style.CrushingGauntletsStyle;
import com.prirotix.createrelicsplus.client.style.GearshiftTorqueBootsStyle;
import com.prirotix.createrelicsplus.client.style.SailclothCapeStyle;
import com.prirotix.createrelicsplus.client.style.WarpingBeltStyle;

import it.hurts.sskirillss.relics.client.style.base.RelicStyle;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AddonStyles {

    /**
     * Builds the key for the registry named relics:relic_style. Only its name is needed to
     * register entries into it.
     */
    private static final ResourceKey<Registry<RelicStyle>> RELIC_STYLE_REGISTRY_KEY = ResourceKey.createRegistryKey(
            ResourceLocation.fromNamespaceAndPath("relics", "relic_style")
    );

    /**
     * Must be called with the mod event bus before registration events fire, or none of the styles
     * below are added.
     */
    public static void register(IEventBus bus) {
        STYLES.register(bus);
    }

    /**
     * Static fields initialise top to bottom, so this must stay below the registry key and above
     * every holder that calls STYLES.register.
     */
    public static final DeferredRegister<RelicStyle> STYLES = DeferredRegister.create(RELIC_STYLE_REGISTRY_KEY,
            "createrelicsplus");

    /**
     * Gets the id createrelicsplus:cogwheel_heart, and the holder refers to its instance only once
     * registration has run.
     */
    public static final
        DeferredHolder<RelicStyle, CogwheelHeartStyle> COGWHEEL_HEART_STYLE = STYLES.register(
                "cogwheel_heart",
                CogwheelHeartStyle::new
        );

    public static final
    DeferredHolder<RelicStyle, SailclothCapeStyle> SAILCLOTH_CAPE_STYLE = STYLES.register(
            "sailcloch_cape",
            SailclothCapeStyle::new
    );

    public static final
    DeferredHolder<RelicStyle, WarpingBeltStyle> WARPING_BELT_STYLE = STYLES.register(
            "warping_belt",
            WarpingBeltStyle::new
    );

    public static final
    DeferredHolder<RelicStyle, CrushingGauntletsStyle> CRUSHING_GAUNTLETS_STYLE = STYLES.register(
            "crushing_gauntlets",
            CrushingGauntletsStyle::new
    );

    public static final
    DeferredHolder<RelicStyle, GearshiftTorqueBootsStyle> GEARSHIFT_TORQUE_BOOTS_STYLE = STYLES.register(
            "gearshift_torque_boots",
            GearshiftTorqueBootsStyle::new
    );
}
