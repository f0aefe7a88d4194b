/*
 * Registers nine relic items and one creative tab that lists them. Six items are built here with
 * stack size 1. Five of those six are also fire resistant; the goggles are not. The gauntlets,
 * zinc ward and projection matrix come from their own constructors, so any stack limit or fire
 * resistance for them is set in those classes. Both ITEMS and CREATIVE_MODE_TABS must be attached
 * to the mod event bus.
 */
package com.prirotix.createrelicsplus.registry;

import com.prirotix.createrelicsplus.item.ChiefGogglesItem;
import com.prirotix.createrelicsplus.item.CogwheelHeartItem;
import com.prirotix.createrelicsplus.item.CrushingGauntletsItem;
import com.prirotix.createrelicsplus.item.GearshiftTorqueBootsItem;
import com.prirotix.createrelicsplus.item.InductionHeatingCoreItem;
import com.prirotix.createrelicsplus.item.ProjectionMatrixItem;
import com.prirotix.createrelicsplus.item.SailclothCapeItem;
import com.prirotix.createrelicsplus.item.WarpingBeltItem;
import com.prirotix.createrelicsplus.item.ZincWardItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("createrelicsplus");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "createrelicsplus");

    public static final DeferredItem<CogwheelHeartItem> COGWHEEL_HEART =
            ITEMS.register("cogwheel_heart", () -> new CogwheelHeartItem(new Item.Properties()
                    .stacksTo(1).fireResistant()));

    public static final DeferredItem<WarpingBeltItem> WARPING_BELT =
            ITEMS.register("warping_belt", () -> new WarpingBeltItem(new Item.Properties()
                    .stacksTo(1).fireResistant()));

    /**
     * Built by a constructor reference rather than here, so this item's properties are not visible
     * in this file.
     */
    public static final DeferredItem<CrushingGauntletsItem> CRUSHING_GAUNTLETS =
            ITEMS.register("crushing_gauntlets", CrushingGauntletsItem::new);

    public static final DeferredItem<SailclothCapeItem> SAILCLOTH_CAPE =
            ITEMS.register("sailcloth_cape", () -> new SailclothCapeItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<GearshiftTorqueBootsItem> GEARSHIFT_TORQUE_BOOTS =
            ITEMS.register("gearshift_torque_boots", () -> new GearshiftTorqueBootsItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<InductionHeatingCoreItem> INDUCTION_HEATING_CORE =
            ITEMS.register("induction_heating_core", () -> new InductionHeatingCoreItem(new Item.Properties().stacksTo(1).fireResistant()));


    /**
     * Unlike the five relics above it, this one omits fireResistant, so it can burn.
     */
    public static final DeferredItem<ChiefGogglesItem> CHIEF_GOGGLES =
            ITEMS.register("chief_goggles", () -> new ChiefGogglesItem(new Item.Properties().stacksTo(1)));

    /**
     * Same register as the others; the ModItems qualifier changes nothing.
     */
    public static final DeferredItem<ZincWardItem> ZINC_WARD = ModItems.ITEMS.register("zinc_ward", ZincWardItem::new);

    public static final DeferredItem<ProjectionMatrixItem> PROJECTION_MATRIX =
            ITEMS.register("projection_matrix", ProjectionMatrixItem::new);

    /**
     * The icon and contents are suppliers that are only evaluated when the tab is shown, after
     * items are registered. The tab is placed after the vanilla combat tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.createrelicsplus"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> COGWHEEL_HEART.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items appear in this order, and one added above shows in the tab only if it is
                // also accepted here.
                output.accept(COGWHEEL_HEART.get());
                output.accept(WARPING_BELT.get());
                output.accept(CRUSHING_GAUNTLETS.get());
                output.accept(SAILCLOTH_CAPE.get());
                output.accept(GEARSHIFT_TORQUE_BOOTS.get());
                output.accept(INDUCTION_HEATING_CORE.get());
                output.accept(CHIEF_GOGGLES.get());
                output.accept(ModItems.ZINC_WARD.get());
                output.accept(PROJECTION_MATRIX.get());
            }).build());
}
