// Stand-in for NeoForge's GuiLayerManager: the ordered HUD layers, rendered bottom to top with RenderGuiLayerEvent.Pre/Post.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.Collections;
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

    private final List<NamedLayer> layers = new ArrayList<>();

    /** Starts with the vanilla layers, which draw nothing in the stand-in. */
    public GuiLayerManager() {
        layers.add(new NamedLayer(VanillaGuiLayers.CROSSHAIR, (graphics, delta) -> { }));
        layers.add(new NamedLayer(VanillaGuiLayers.HOTBAR, (graphics, delta) -> { }));
    }

    /** Inserts a layer right above (after) the layer named other. */
    public void addAbove(ResourceLocation other, ResourceLocation name, LayeredDraw.Layer layer) {
        insert(indexOf(other) + 1, name, layer);
    }

    /** Inserts a layer right below (before) the layer named other. */
    public void addBelow(ResourceLocation other, ResourceLocation name, LayeredDraw.Layer layer) {
        insert(indexOf(other), name, layer);
    }

    /** The layers from bottom to top. */
    public List<NamedLayer> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    /** Renders every layer in order; a cancelled Pre event skips the layer and its Post event. */
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (NamedLayer named : new ArrayList<>(layers)) {
            if (NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(named.name(), guiGraphics, deltaTracker)).isCanceled()) {
                continue;
            }
            named.layer().render(guiGraphics, deltaTracker);
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(named.name(), guiGraphics, deltaTracker));
        }
    }

    private int indexOf(ResourceLocation name) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).name().equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown GUI layer " + name);
    }

    private void insert(int index, ResourceLocation name, LayeredDraw.Layer layer) {
        for (NamedLayer existing : layers) {
            if (existing.name().equals(name)) {
                throw new IllegalStateException("GUI layer already registered: " + name);
            }
        }
        layers.add(index, new NamedLayer(name, layer));
    }
}
