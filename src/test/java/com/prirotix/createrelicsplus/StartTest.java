/*
 * Loads the mod with TestWorld.create(), whose loader is built for Dist.CLIENT and so carries both
 * common and client registrations. Each registration is then checked through the registries, the
 * level and the loader's recorded lookups. Ids and names are sorted before comparing wherever
 * order is not part of the rule, while the creative tab's item order is compared as is. Like
 * ServerStartTest, it relies on running in its own JVM, since an existing loader is reused.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirotix.createrelicsplus.blockentity.KineticAnchorBlockEntity;
import com.prirotix.createrelicsplus.client.style.GearshiftTorqueBootsStyle;
import com.prirotix.createrelicsplus.client.model.CrushingGauntletsModel;
import com.prirotix.createrelicsplus.registry.ModBlocks;
import com.prirotix.createrelicsplus.registry.ModEffects;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.init.RelicsRelicStyles;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Loading the mod as a client registers its common and its client-only parts. */
class StartTest {

    @Test
    void clientLoadRegistersEverything() {
        TestWorld world = TestWorld.create();
        // Sorted paths, so the expected list is alphabetical rather than in registration order.
        List<String> ids = BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.getNamespace().equals(Createrelicsplus.MODID)).map(ResourceLocation::getPath).sorted().toList();
        assertEquals(List.of("chief_goggles", "cogwheel_heart", "crushing_gauntlets", "gearshift_torque_boots",
                "induction_heating_core", "projection_matrix", "sailcloth_cape", "warping_belt", "zinc_ward"), ids);
        // Order matters here: the tab must show its stacks in exactly this sequence, which differs
        // from the sorted ids above.
        assertEquals(List.of(ModItems.COGWHEEL_HEART.get(), ModItems.WARPING_BELT.get(), ModItems.CRUSHING_GAUNTLETS.get(),
                        ModItems.SAILCLOTH_CAPE.get(), ModItems.GEARSHIFT_TORQUE_BOOTS.get(), ModItems.INDUCTION_HEATING_CORE.get(),
                        ModItems.CHIEF_GOGGLES.get(), ModItems.ZINC_WARD.get(), ModItems.PROJECTION_MATRIX.get()),
                ModItems.EXAMPLE_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("Create Relics+", ModItems.EXAMPLE_TAB.get().getDisplayName().getString());

        // The anchor block places with its block entity; effects and entity types are registered.
        world.level.setBlock(new BlockPos(0, 3, 0), ModBlocks.KINETIC_ANCHOR.get().defaultBlockState(), 3);
        // Flag 3 updates neighbours and notifies clients; the assertion needs the block entity to
        // be created by placement alone.
        assertTrue(world.level.getBlockEntity(new BlockPos(0, 3, 0)) instanceof KineticAnchorBlockEntity);
        assertEquals(3, BuiltInRegistries.MOB_EFFECT.keySet().stream().filter(id -> id.getNamespace().equals(Createrelicsplus.MODID)).count());
        assertNotNull(ModEffects.ZINC_STATUE_DIS.get());
        // Max health 20.0 comes from the attribute set the mod registers for the hologram entity
        // type.
        assertEquals(20.0, world.loader.getAttributes().get(ModEntities.HOLOGRAM_PROJECTION.get()).getValue(Attributes.MAX_HEALTH));
        assertNotNull(ModEntities.PROJECTION_DISK.get());

        // The heart's curio capability, both payloads, the styles and every client-only part.
        assertNotNull(CuriosCapability.ITEM.getCapability(new ItemStack(ModItems.COGWHEEL_HEART.get()), null));
        // Sorted full ids, so the order in which the two payloads are registered does not matter.
        assertEquals(List.of("createrelicsplus:request_network_data", "createrelicsplus:response_network_data"),
                NetworkRegistry.getRegistrations().stream().map(r -> r.type().id().toString()).sorted().toList());
        assertTrue(RelicsRelicStyles.getStyle(ModItems.GEARSHIFT_TORQUE_BOOTS.get()) instanceof GearshiftTorqueBootsStyle);
        // Eight of the nine mod items carry a relic style; which one lacks it is not pinned down
        // here.
        assertEquals(8, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(Createrelicsplus.MODID))
                .filter(id -> RelicsRelicStyles.hasStyle(BuiltInRegistries.ITEM.get(id))).count());
        assertEquals(5, BuiltInRegistries.REGISTRY.get(ResourceLocation.fromNamespaceAndPath("relics", "relic_style")).keySet().size());
        // Five of the nine items have a Curios renderer; ServerStartTest expects none for the
        // gauntlets.
        assertEquals(5, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(Createrelicsplus.MODID))
                .filter(id -> CuriosRendererRegistry.hasRenderer(BuiltInRegistries.ITEM.get(id))).count());
        // The namespace prefix filter drops vanilla and other mods' layers, leaving exactly these
        // two.
        assertEquals(List.of("createrelicsplus:gear_indicator", "createrelicsplus:sailcloth_cape_charge"),
                world.loader.getGuiLayers().getLayers().stream().map(l -> l.name().toString())
                        .filter(n -> n.startsWith(Createrelicsplus.MODID)).sorted().toList());
        // Renderers are keyed by entity type; both of the mod's types must have one.
        assertTrue(world.loader.getEntityRenderers().containsKey(ModEntities.HOLOGRAM_PROJECTION.get()));
        assertTrue(world.loader.getEntityRenderers().containsKey(ModEntities.PROJECTION_DISK.get()));
        // Keyed by the model's layer location, the crushing gauntlets model must have a layer
        // definition.
        assertTrue(world.loader.getLayerDefinitions().containsKey(CrushingGauntletsModel.LAYER_LOCATION));
        // Registered only on a client load; ServerStartTest expects null for the same lookup.
        assertNotNull(ItemProperties.getProperty(ModItems.INDUCTION_HEATING_CORE.get(),
                ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID, "heating_state")));
    }
}
