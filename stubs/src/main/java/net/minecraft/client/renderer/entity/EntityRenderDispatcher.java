// Stand-in for Minecraft's EntityRenderDispatcher: finds the renderer of an entity and renders it at a position.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new LinkedHashMap<>();
    private boolean loaded;

    /**
     * Stand-in for the resource reload: (re)builds every renderer from EntityRenderers with a context of the
     * current client. Called on first use when never called before.
     */
    public void reload() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.getInstance());
        renderers.clear();
        renderers.putAll(EntityRenderers.createEntityRenderers(context));
        playerRenderers.clear();
        playerRenderers.putAll(EntityRenderers.createPlayerRenderers(context));
        loaded = true;
    }

    private void ensureLoaded() {
        if (!loaded) {
            reload();
        }
    }

    /** The player renderers by skin model (mutable: a loader may put its own renderers here). */
    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
        ensureLoaded();
        return playerRenderers;
    }

    /** Stand-in extra: the renderer per entity type (mutable, like getSkinMap). */
    public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
        ensureLoaded();
        return renderers;
    }

    /** A client player's renderer follows its skin model; any other entity's comes from its type (null if none). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        ensureLoaded();
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> renderer = playerRenderers.get(player.getSkin().model());
            if (renderer == null) {
                renderer = playerRenderers.get(PlayerSkin.Model.WIDE);
            }
            return (EntityRenderer<? super T>) renderer;
        }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    /** Renders the entity translated by (x, y, z) from the current pose; nothing if it has no renderer. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        renderer.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
