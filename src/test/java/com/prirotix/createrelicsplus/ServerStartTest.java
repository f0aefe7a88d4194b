/*
 * Loads the mod through TestWorld.create with Dist.DEDICATED_SERVER, then checks registry and
 * loader state directly. TestWorld reuses a loader already present in the JVM, whatever side it
 * was built for, so the server side only takes effect when this class runs in its own JVM. Common
 * registrations are checked first, then lookups that a client load fills and this load must leave
 * empty or null.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;

import it.hurts.sskirillss.relics.init.RelicsRelicStyles;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Loading the mod on a dedicated server registers the common parts and none of the client-only ones. */
class ServerStartTest {

    @Test
    void dedicatedServerLoadSkipsClientParts() {
        TestWorld world = TestWorld.create(Dist.DEDICATED_SERVER, Path.of("target", "test-server"));

        // Nine items in the mod's namespace, the same set StartTest lists by id.
        assertEquals(9, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(Createrelicsplus.MODID)).count());
        assertNotNull(world.loader.getAttributes().get(ModEntities.HOLOGRAM_PROJECTION.get()));
        assertNotNull(CuriosCapability.ITEM.getCapability(new ItemStack(ModItems.COGWHEEL_HEART.get()), null));
        // Two payloads, the request and response pair, are common code.
        assertEquals(2, NetworkRegistry.getRegistrations().size());
        // The relics:relic_style registry holds 5 entries on both sides; only attaching a style to
        // an item is client-only.
        assertEquals(5, BuiltInRegistries.REGISTRY.get(ResourceLocation.fromNamespaceAndPath("relics", "relic_style")).keySet().size());

        assertFalse(RelicsRelicStyles.hasStyle(ModItems.COGWHEEL_HEART.get()));
        assertFalse(CuriosRendererRegistry.hasRenderer(ModItems.CRUSHING_GAUNTLETS.get()));
        assertTrue(world.loader.getGuiLayers().getLayers().stream().noneMatch(l -> l.name().getNamespace().equals(Createrelicsplus.MODID)));
        assertTrue(world.loader.getEntityRenderers().isEmpty());
        assertTrue(world.loader.getLayerDefinitions().isEmpty());
        // Matched by simple class name, so a subscriber class with either name in any package
        // fails the test.
        assertTrue(world.loader.getSubscribers().stream().noneMatch(c -> List.of("KineticScannerOverlay", "ModModelLayers").contains(c.getSimpleName())));
        assertEquals(null, ItemProperties.getProperty(ModItems.INDUCTION_HEATING_CORE.get(),
                ResourceLocation.fromNamespaceAndPath(Createrelicsplus.MODID, "heating_state")));
    }
}
