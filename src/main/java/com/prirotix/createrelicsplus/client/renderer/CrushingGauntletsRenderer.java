/*
 * Draws the crushing gauntlets relic on a Curios wearer. The baked model first takes the wearer's
 * pose. Each gauntlet then copies the transform of the arm it belongs to and is drawn into a
 * single cutout buffer. A visually flawless relic switches both the texture and the light: gold
 * texture and full brightness. A stack whose item is not a relic draws nothing.
 */
package com.prirotix.createrelicsplus.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.prirotix.createrelicsplus.client.model.CrushingGauntletsModel;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;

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

/**
 * Draws one gauntlet on each of the wearer's forearms.
 */
public class CrushingGauntletsRenderer implements ICurioRenderer {

    /**
     * Baked once when this renderer is built, so construction must happen after the client's
     * entity models are loaded.
     */
    private final CrushingGauntletsModel model = new CrushingGauntletsModel(
            Minecraft.getInstance().getEntityModels().bakeLayer(CrushingGauntletsModel.LAYER_LOCATION)
    );

    /**
     * Plain texture, used whenever the relic is not visually flawless; it is laid out for the
     * 64x64 layer built in CrushingGauntletsModel.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createrelicsplus", "textures/item/model/crushing_gauntlets.png"
    );

    /**
     * Gold variant on the same 64x64 layout, chosen only for visually flawless relics.
     */
    private static final ResourceLocation GOLD_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createrelicsplus", "textures/item/model/crushing_gauntlets_gold.png"
    );

    /**
     * No pushPose is needed here, because ModelPart.render pushes and pops its own transform, so
     * the caller's pose stack comes back unchanged.
     */
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                         PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent,
                                                                         MultiBufferSource multiBufferSource, int light,
                                                                         float limbSwing, float limbSwingAmount, float partialTicks,
                                                                         float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();

        if (stack.getItem() instanceof IRelicItem relic) {
            // Read once, so the texture and the light level cannot disagree within one frame.
            boolean isFlawless = relic.getRelicData(entity, stack).isVisuallyFlawless();
            ResourceLocation finalTexture = isFlawless ? GOLD_TEXTURE : TEXTURE;
            int lightLevel = isFlawless ? LightTexture.FULL_BRIGHT : light;

            // The arms take the wearer's current pose before the gauntlets copy them.
            ICurioRenderer.followBodyRotations(entity, model);
            // One buffer serves both gauntlets, since they share the texture chosen above.
            VertexConsumer consumer = multiBufferSource.getBuffer(RenderType.entityCutout(finalTexture));

            // Each pair lists the arm first and the gauntlet second; the loop relies on that order
            // to copy from arm to gauntlet.
            ModelPart[][] armsAndGauntlets = new ModelPart[][]{
                    {model.leftArm, model.leftGauntlet},
                    {model.rightArm, model.rightGauntlet}
            };

            // One gauntlet per arm, each drawn with the pose of the arm it sits on.
            for (ModelPart[] pair : armsAndGauntlets) {
                // Copies the arm's offset and rotations. The gauntlet pivots were built at the arm
                // pivots (-5, 2, 0) and (5, 2, 0), so after the copy the box at y 4 to 10 sits on
                // the lower half of an arm that swings or is raised.
                pair[1].copyFrom(pair[0]);
                // NO_OVERLAY leaves out the hurt tint, so the gauntlets keep their texture colour
                // while the wearer flashes red.
                pair[1].render(poseStack, consumer, lightLevel, OverlayTexture.NO_OVERLAY);
            }
        }
    }
}
