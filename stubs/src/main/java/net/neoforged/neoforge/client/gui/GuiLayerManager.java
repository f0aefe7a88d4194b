// Stand-in for NeoForge's GuiLayerManager: HUD layers rendered bottom to top.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class GuiLayerManager {
    public record NamedLayer(ResourceLocation name, LayeredDraw.Layer layer) {
    }

    // The vanilla layers draw nothing here.
    private final List<NamedLayer> layers = new ArrayList<>(List.of(
            new NamedLayer(VanillaGuiLayers.CROSSHAIR, (graphics, delta) -> { }),
            new NamedLayer(VanillaGuiLayers.HOTBAR, (graphics, delta) -> { })));

    public void addAbove(ResourceLocation other, ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(layers.stream().map(NamedLayer::name).toList().indexOf(other) + 1, new NamedLayer(name, layer));
    }

    public List<NamedLayer> getLayers() {
        return layers;
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (NamedLayer named : layers) {
            named.layer().render(guiGraphics, deltaTracker);
            // No Pre event is posted before the layer, so nothing can skip a layer here as it can
            // in NeoForge.
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(named.name(), guiGraphics, deltaTracker));
        }
    }
}
