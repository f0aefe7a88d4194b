// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the entity, draws it, then each render layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    /** Stand-in extra (NeoForge makes the list reachable): the layers added so far, in draw order. */
    public List<RenderLayer<T, M>> getLayers() {
        return layers;
    }

    @Override
    public M getModel() {
        return model;
    }

    /**
     * Turns the pose to the body yaw, flips it into model space, poses the model (prepareMobModel, setupAnim),
     * draws it with getRenderType (skipped when that is null) and then every layer with the same pose.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight) {
        poseStack.pushPose();
        model.attackTime = entity.getAttackAnim(partialTicks);
        model.young = entity.isBaby();

        float bodyRot = entityYaw;
        float ageInTicks = entity.tickCount + partialTicks;
        float headPitch = entity.getXRot();
        float netHeadYaw = 0.0F;
        float limbSwing = 0.0F;
        float limbSwingAmount = 0.0F;

        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, poseStack, partialTicks);
        poseStack.translate(0.0F, -1.501F, 0.0F);

        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        boolean bodyVisible = isBodyVisible(entity);
        RenderType renderType = getRenderType(entity, bodyVisible, false, false);
        if (renderType != null) {
            VertexConsumer consumer = buffer.getBuffer(renderType);
            model.renderToBuffer(poseStack, consumer, packedLight, getOverlayCoords(entity, getWhiteOverlayProgress(entity, partialTicks)), -1);
        }
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks,
                    netHeadYaw, headPitch);
        }
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /** Translucent: itemEntityTranslucentCull; visible: the model's render type for the texture; else none. */
    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = getTextureLocation(entity);
        if (translucent) {
            return RenderType.itemEntityTranslucentCull(texture);
        }
        if (bodyVisible) {
            return model.renderType(texture);
        }
        return null;
    }

    protected boolean isBodyVisible(T entity) {
        return true;
    }

    /** Hook for per-entity scaling; nothing by default. */
    protected void scale(T entity, PoseStack poseStack, float partialTick) {
    }

    protected float getWhiteOverlayProgress(T entity, float partialTick) {
        return 0.0F;
    }

    /** The overlay for the white fade progress, red while the entity is hurt or dying. */
    public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress),
                OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
    }
}
