// Stand-in for Minecraft's HumanoidModel: head/body/arms/legs posed by look angles and the walk cycle.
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
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        this(root, RenderType::entityCutoutNoCull);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    // One box per part (sizes are not kept), moved down by yOffset.
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", box(-4f, -8f, -4f, 8f, 8f, 8f), PartPose.offset(0f, yOffset, 0f));
        // The hat box equals the head box, and no part takes the given deformation or texture
        // offsets, whereas Minecraft grows the hat half a unit further.
        root.addOrReplaceChild("hat", box(-4f, -8f, -4f, 8f, 8f, 8f), PartPose.offset(0f, yOffset, 0f));
        root.addOrReplaceChild("body", box(-4f, 0f, -2f, 8f, 12f, 4f), PartPose.offset(0f, yOffset, 0f));
        root.addOrReplaceChild("right_arm", box(-3f, -2f, -2f, 4f, 12f, 4f), PartPose.offset(-5f, 2f + yOffset, 0f));
        root.addOrReplaceChild("left_arm", box(-1f, -2f, -2f, 4f, 12f, 4f), PartPose.offset(5f, 2f + yOffset, 0f));
        root.addOrReplaceChild("right_leg", box(-2f, 0f, -2f, 4f, 12f, 4f), PartPose.offset(-1.9f, 12f + yOffset, 0f));
        root.addOrReplaceChild("left_leg", box(-2f, 0f, -2f, 4f, 12f, 4f), PartPose.offset(1.9f, 12f + yOffset, 0f));
        return mesh;
    }

    static CubeListBuilder box(float x, float y, float z, float width, float height, float depth) {
        return CubeListBuilder.create().addBox(x, y, z, width, height, depth);
    }

    protected Iterable<ModelPart> headParts() {
        return List.of(head);
    }

    protected Iterable<ModelPart> bodyParts() {
        return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        // Parts draw at full size even when young, unlike Minecraft, which scales a young model's
        // head and body.
        headParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay));
        bodyParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay));
    }

    // Angles in degrees; arms and legs swing opposite each other.
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
        // Riding, crouching, arm poses, attack swing, idle arm bob and swimming are not applied
        // here, unlike Minecraft.
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing * 0.6662f) * limbSwingAmount;
        rightArm.xRot = -swing;
        leftArm.xRot = swing;
        rightLeg.xRot = 1.4f * swing;
        leftLeg.xRot = -1.4f * swing;
        hat.copyFrom(head);
    }

    public void copyPropertiesTo(HumanoidModel<T> model) {
        super.copyPropertiesTo(model);
        model.head.copyFrom(head);
        model.hat.copyFrom(hat);
        model.body.copyFrom(body);
        model.rightArm.copyFrom(rightArm);
        model.leftArm.copyFrom(leftArm);
        model.rightLeg.copyFrom(rightLeg);
        model.leftLeg.copyFrom(leftLeg);
    }
}
