// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of an entity, built on first use.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final Map<Object, EntityRenderer<?>> renderers = new HashMap<>();

    // A client player's renderer follows its skin model, any other entity's its type (null without a provider).
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.getInstance());
        if (entity instanceof AbstractClientPlayer player) {
            // Built lazily here; Minecraft creates every renderer when resources reload.
            if (!renderers.containsKey(player.getSkin().model())) {
                renderers.putAll(EntityRenderers.createPlayerRenderers(context));
            }
            return (EntityRenderer<? super T>) renderers.get(player.getSkin().model());
        }
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.getType());
        return provider == null ? null : (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(),
                type -> provider.create(context));
    }
}
