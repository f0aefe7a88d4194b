// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the entity, draws it, then each render layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    // Stand-in extra: the layers, in draw order.
    public List<RenderLayer<T, M>> getLayers() {
        return layers;
    }

    @Override
    public M getModel() {
        return model;
    }

    // Standing still: no limb swing, head straight ahead at the entity's pitch.
    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight) {
        poseStack.pushPose();
        float ageInTicks = entity.tickCount + partialTicks;
        model.setupAnim(entity, 0f, 0f, ageInTicks, 0f, entity.getXRot());
        RenderType renderType = getRenderType(entity, true, false, false);
        if (renderType != null) {
            // Always the no-overlay value here, so there is no hurt tint, unlike the game, which
            // derives the overlay from the entity.
            model.renderToBuffer(poseStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.NO_OVERLAY);
        }
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffer, packedLight, entity, 0f, 0f, partialTicks, ageInTicks, 0f, entity.getXRot());
        }
        poseStack.popPose();
    }

    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // The visibility, translucency and glow flags are ignored here, unlike the game, which
        // picks a translucent, outline or no render type from them.
        return model.renderType(getTextureLocation(entity));
    }
}
