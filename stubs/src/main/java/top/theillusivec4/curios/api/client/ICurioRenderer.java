// Stand-in for Curios' ICurioRenderer: draws one equipped curio on its wearer.
package top.theillusivec4.curios.api.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioRenderer {
    <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                  PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
                                                                  MultiBufferSource renderTypeBuffer, int light,
                                                                  float limbSwing, float limbSwingAmount, float partialTicks,
                                                                  float ageInTicks, float netHeadYaw, float headPitch);

    /**
     * Copies the wearer's body pose onto the models: from the humanoid model of the wearer's
     * renderer when there is one, else the models go back to their rest pose.
     */
    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void followBodyRotations(LivingEntity livingEntity, HumanoidModel<LivingEntity>... models) {
        EntityRenderer<?> renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(livingEntity);
        if (renderer instanceof RenderLayerParent<?, ?> parent && parent.getModel() instanceof HumanoidModel<?> wearerModel) {
            for (HumanoidModel<LivingEntity> model : models) ((HumanoidModel) wearerModel).copyPropertiesTo(model);
            return;
        }
        for (HumanoidModel<LivingEntity> model : models) {
            for (ModelPart part : new ModelPart[]{model.head, model.hat, model.body, model.rightArm, model.leftArm,
                    model.rightLeg, model.leftLeg}) {
                part.resetPose();
            }
        }
    }
}
