/*
 * Draws a roller-skate model on each leg of the entity that wears this stack in a curio slot. On
 * each call the shared model is first posed from the wearer's limb motion. Then, for the left leg
 * and then the right, the model's feet part copies that leg's transform and the model is drawn
 * with a cutout render type. When the relic data says the item is visually flawless, a gold
 * texture drawn at full brightness replaces the normal texture and the incoming light.
 */
package com.prirotix.createrelicsplus.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.client.models.items.RollerSkateModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class GearshiftTorqueBootsRenderer implements ICurioRenderer {

    /**
     * Baked once per renderer instance from the client's entity-model set, so construction needs
     * those models to be loaded. Every wearer shares this single model, which is why each render
     * call poses it again before drawing.
     */
    private final RollerSkateModel model = new RollerSkateModel(
            Minecraft.getInstance().getEntityModels().bakeLayer(RollerSkateModel.LAYER)
    );

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createrelicsplus", "textures/item/model/gearshift_torque_boots.png"
    );

    private static final ResourceLocation GOLD_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createrelicsplus", "textures/item/model/gearshift_torque_boots_gold.png"
    );

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                         PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent,
                                                                         MultiBufferSource multiBufferSource, int light,
                                                                         float limbSwing, float limbSwingAmount, float partialTicks,
                                                                         float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();

        // A stack whose item is not an IRelicItem draws nothing, because its relic data is needed
        // to choose the texture.
        if (stack.getItem() instanceof IRelicItem relic) {
            // These two calls must run before the loop so that leftLeg and rightLeg hold this
            // frame's rotations when feetPart copies them.
            model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            boolean isFlawless = relic.getRelicData(entity, stack).isVisuallyFlawless();

            ResourceLocation finalTexture = isFlawless ? GOLD_TEXTURE : TEXTURE;
            // Full brightness is the packed maximum block and sky light, so the gold skates ignore
            // the surrounding light level.
            int lightLevel = isFlawless ? LightTexture.FULL_BRIGHT : light;

            // Left leg first, then right, so the model is drawn twice per call.
            ModelPart[] parts = new ModelPart[]{
                    model.leftLeg,
                    model.rightLeg
            };

            for (ModelPart part : parts) {
                // Pushing and popping around each pass keeps one leg's pose changes out of the
                // next pass and out of the caller's stack.
                poseStack.pushPose();

                // The model is aligned with the wearer's body again on each pass, before feetPart
                // copies the leg.
                ICurioRenderer.followBodyRotations(entity, model);
                // The feet part takes this leg's position and rotation, so the draw below puts the
                // skate where the leg is.
                model.feetPart.copyFrom(part);

                model.renderToBuffer(
                        poseStack,
                        multiBufferSource.getBuffer(RenderType.entityCutout(finalTexture)),
                        lightLevel,
                        OverlayTexture.NO_OVERLAY
                );

                poseStack.popPose();
            }
        }
    }
}
