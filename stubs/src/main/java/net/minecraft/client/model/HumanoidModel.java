// Stand-in for Minecraft's HumanoidModel: the head/body/arms/legs model with its walk, look and crouch poses.
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;
    public boolean crouching;
    public float swimAmount;

    public HumanoidModel(ModelPart root) {
        this(root, RenderType::entityCutoutNoCull);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        this.head = root.getChild("head");
        this.hat = root.getChild("hat");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    /** The humanoid mesh: head, hat, body, arms and legs, grown by deformation and moved down by yOffset. */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4f, -8f, -4f, 8f, 8f, 8f, deformation), PartPose.offset(0f, yOffset, 0f));
        root.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0)
                .addBox(-4f, -8f, -4f, 8f, 8f, 8f, deformation.extend(0.5f)), PartPose.offset(0f, yOffset, 0f));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16)
                .addBox(-4f, 0f, -2f, 8f, 12f, 4f, deformation), PartPose.offset(0f, yOffset, 0f));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16)
                .addBox(-3f, -2f, -2f, 4f, 12f, 4f, deformation), PartPose.offset(-5f, 2f + yOffset, 0f));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 16).mirror()
                .addBox(-1f, -2f, -2f, 4f, 12f, 4f, deformation), PartPose.offset(5f, 2f + yOffset, 0f));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-2f, 0f, -2f, 4f, 12f, 4f, deformation), PartPose.offset(-1.9f, 12f + yOffset, 0f));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 16).mirror()
                .addBox(-2f, 0f, -2f, 4f, 12f, 4f, deformation), PartPose.offset(1.9f, 12f + yOffset, 0f));
        return mesh;
    }

    protected Iterable<ModelPart> headParts() {
        return List.of(head);
    }

    protected Iterable<ModelPart> bodyParts() {
        return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (young) {
            // A baby: the head at three quarters, the body at half size and lowered onto the ground.
            poseStack.pushPose();
            poseStack.scale(0.75f, 0.75f, 0.75f);
            poseStack.translate(0f, 1f, 0f);
            headParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
            poseStack.popPose();
            poseStack.pushPose();
            poseStack.scale(0.5f, 0.5f, 0.5f);
            poseStack.translate(0f, 1.5f, 0f);
            bodyParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
            poseStack.popPose();
        } else {
            headParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
            bodyParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
        }
    }

    @Override
    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
    }

    /** Head follows the look angles (degrees), arms and legs swing opposite each other with the walk cycle. */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
        head.yRot = netHeadYaw * DEG_TO_RAD;
        head.xRot = headPitch * DEG_TO_RAD;
        body.yRot = 0f;

        float phase = limbSwing * 0.6662f;
        rightArm.xRot = (float) Math.cos(phase + Math.PI) * limbSwingAmount;
        leftArm.xRot = (float) Math.cos(phase) * limbSwingAmount;
        rightArm.yRot = leftArm.yRot = 0f;
        rightArm.zRot = leftArm.zRot = 0f;
        rightLeg.xRot = (float) Math.cos(phase) * 1.4f * limbSwingAmount;
        leftLeg.xRot = (float) Math.cos(phase + Math.PI) * 1.4f * limbSwingAmount;
        rightLeg.yRot = leftLeg.yRot = 0f;
        rightLeg.zRot = leftLeg.zRot = 0f;

        if (riding) {
            rightArm.xRot -= (float) Math.PI / 5f;
            leftArm.xRot -= (float) Math.PI / 5f;
            rightLeg.xRot = leftLeg.xRot = -1.4137167f;
            rightLeg.yRot = (float) Math.PI / 10f;
            leftLeg.yRot = -(float) Math.PI / 10f;
        }

        if (attackTime > 0f) {
            // The attack swing turns the body and lifts the right arm.
            float swing = (float) Math.sin(Math.sqrt(attackTime) * Math.PI * 2.0) * 0.2f;
            body.yRot = swing;
            rightArm.xRot -= (float) Math.sin(attackTime * Math.PI) * 1.2f;
        }

        // Idle breathing of the arms.
        float breathe = (float) Math.cos(ageInTicks * 0.09f) * 0.05f + 0.05f;
        rightArm.zRot += breathe;
        leftArm.zRot -= breathe;

        if (crouching) {
            body.xRot = 0.5f;
            rightArm.xRot += 0.4f;
            leftArm.xRot += 0.4f;
            rightLeg.z = leftLeg.z = 4.2f;
            rightLeg.y = leftLeg.y = 12.2f;
            head.y = 4.2f;
            body.y = 3.2f;
            rightArm.y = leftArm.y = 5.2f;
        } else {
            body.xRot = 0f;
            rightLeg.z = leftLeg.z = 0f;
            rightLeg.y = leftLeg.y = 12f;
            head.y = 0f;
            body.y = 0f;
            rightArm.y = leftArm.y = 2f;
        }
        hat.copyFrom(head);
    }

    /** Copies the pose state and every part's pose into another humanoid model. */
    public void copyPropertiesTo(HumanoidModel<T> model) {
        super.copyPropertiesTo(model);
        model.leftArmPose = leftArmPose;
        model.rightArmPose = rightArmPose;
        model.crouching = crouching;
        model.swimAmount = swimAmount;
        model.head.copyFrom(head);
        model.hat.copyFrom(hat);
        model.body.copyFrom(body);
        model.rightArm.copyFrom(rightArm);
        model.leftArm.copyFrom(leftArm);
        model.rightLeg.copyFrom(rightLeg);
        model.leftLeg.copyFrom(leftLeg);
    }

    public void setAllVisible(boolean visible) {
        head.visible = visible;
        hat.visible = visible;
        body.visible = visible;
        rightArm.visible = visible;
        leftArm.visible = visible;
        rightLeg.visible = visible;
        leftLeg.visible = visible;
    }

    /** How an arm is held. */
    public enum ArmPose {
        EMPTY,
        ITEM,
        BLOCK,
        BOW_AND_ARROW,
        THROW_SPEAR,
        CROSSBOW_CHARGE,
        CROSSBOW_HOLD,
        SPYGLASS,
        TOOT_HORN,
        BRUSH
    }
}
