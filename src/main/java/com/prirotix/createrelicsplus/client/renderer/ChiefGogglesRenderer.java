package com.prirotix.createrelicsplus.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws the goggles over the wearer's eyes. The code has no model for this relic, so the item
 * itself is drawn.
 */
public class ChiefGogglesRenderer implements ICurioRenderer {

    /**
     * Only its pose is used: it takes the wearer's pose each frame and places the item.
     */
    private final HumanoidModel<LivingEntity> model = new HumanoidModel<>(
            Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.PLAYER)
    );

    /**
     * Called each frame for the worn stack; it draws only when the stack is a relic.
     */
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                         PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent,
                                                                         MultiBufferSource multiBufferSource, int light,
                                                                         float limbSwing, float limbSwingAmount, float partialTicks,
                                                                         float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();

        if (stack.getItem() instanceof IRelicItem relic) {
            // Flawless relics draw at full brightness, whatever the surrounding light.
            int lightLevel = relic.getRelicData(entity, stack).isVisuallyFlawless() ? LightTexture.FULL_BRIGHT : light;

            // Every transform up to popPose is undone afterwards, so none of them carry over to
            // other layers drawn with this stack.
            poseStack.pushPose();
            // The model copies the wearer's pose, so the item moves with the wearer's head.
            ICurioRenderer.followBodyRotations(entity, model);
            // From here on, offsets are in the head's space and in blocks. The item turns with the
            // head's yaw and pitch.
            model.head.translateAndRotate(poseStack);
            // Level with the eyes, in front of the face.
            poseStack.translate(0.0F, -0.25F, -0.3F);
            // Model space points down, so the negative scale turns the item upright.
            poseStack.scale(0.5F, -0.5F, -0.5F);

            // HEAD applies the item model's head display transforms on top of the pose set above.
            Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.HEAD, lightLevel,
                    OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, entity.level(), 0);
            poseStack.popPose();
        }
    }
}
