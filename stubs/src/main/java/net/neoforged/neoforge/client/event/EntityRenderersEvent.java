// Stand-in for NeoForge's EntityRenderersEvent: mod-bus events registering model layers, entity renderers and render layers.
package net.neoforged.neoforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    protected EntityRenderersEvent() {
    }

    /** Collects model layer definitions; the loader hands them to the entity model set. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            if (definitions.containsKey(layerLocation)) {
                throw new IllegalStateException("Duplicate layer definition " + layerLocation);
            }
            definitions.put(layerLocation, supplier);
        }

        /** Stand-in getter: the registered definitions, in order. */
        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getDefinitions() {
            return Collections.unmodifiableMap(definitions);
        }
    }

    /** Collects entity renderer providers; the loader hands them to EntityRenderers. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            renderers.put(entityType, provider);
        }

        /** Stand-in getter: the registered providers, in order. */
        public Map<EntityType<?>, EntityRendererProvider<?>> getRenderers() {
            return Collections.unmodifiableMap(renderers);
        }
    }

    /** Lets mods add render layers to the built renderers (player skins here). */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> skinMap;
        private final EntityRendererProvider.Context context;

        public AddLayers(Map<PlayerSkin.Model, EntityRenderer<? extends Player>> skinMap, EntityRendererProvider.Context context) {
            this.skinMap = skinMap;
            this.context = context;
        }

        /** The player renderer for a skin model, or null. */
        @SuppressWarnings("unchecked")
        public <R extends EntityRenderer<? extends Player>> R getSkin(PlayerSkin.Model skinModel) {
            return (R) skinMap.get(skinModel);
        }

        public java.util.Set<PlayerSkin.Model> getSkins() {
            return Collections.unmodifiableSet(skinMap.keySet());
        }

        public EntityRendererProvider.Context getContext() {
            return context;
        }
    }
}
