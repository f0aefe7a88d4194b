// Stand-in for Minecraft's PlayerModel: the humanoid model plus the skin's outer layers, ears and cape.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart leftSleeve;
    public final ModelPart rightSleeve;
    public final ModelPart leftPants;
    public final ModelPart rightPants;
    public final ModelPart jacket;
    private final ModelPart cloak;
    private final ModelPart ear;
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::entityTranslucent);
        this.slim = slim;
        this.ear = root.getChild("ear");
        this.cloak = root.getChild("cloak");
        this.leftSleeve = root.getChild("left_sleeve");
        this.rightSleeve = root.getChild("right_sleeve");
        this.leftPants = root.getChild("left_pants");
        this.rightPants = root.getChild("right_pants");
        this.jacket = root.getChild("jacket");
    }

    /** The humanoid mesh plus ear, cloak, outer layers; slim arms are 3 pixels wide instead of 4. */
    public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0f);
        PartDefinition root = mesh.getRoot();
        CubeDeformation outer = deformation.extend(0.25f);
        root.addOrReplaceChild("ear", CubeListBuilder.create().texOffs(24, 0)
                .addBox(-3f, -6f, -1f, 6f, 6f, 1f, deformation), PartPose.ZERO);
        root.addOrReplaceChild("cloak", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5f, 0f, -1f, 10f, 16f, 1f, deformation, 1f, 0.5f), PartPose.offset(0f, 0f, 0f));
        float armWidth = slim ? 3f : 4f;
        float rightArmX = slim ? -2f : -3f;
        float armY = slim ? 2.5f : 2f;
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48)
                .addBox(-1f, -2f, -2f, armWidth, 12f, 4f, deformation), PartPose.offset(5f, armY, 0f));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16)
                .addBox(rightArmX, -2f, -2f, armWidth, 12f, 4f, deformation), PartPose.offset(-5f, armY, 0f));
        root.addOrReplaceChild("left_sleeve", CubeListBuilder.create().texOffs(48, 48)
                .addBox(-1f, -2f, -2f, armWidth, 12f, 4f, outer), PartPose.offset(5f, armY, 0f));
        root.addOrReplaceChild("right_sleeve", CubeListBuilder.create().texOffs(40, 32)
                .addBox(rightArmX, -2f, -2f, armWidth, 12f, 4f, outer), PartPose.offset(-5f, armY, 0f));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 48)
                .addBox(-2f, 0f, -2f, 4f, 12f, 4f, deformation), PartPose.offset(1.9f, 12f, 0f));
        root.addOrReplaceChild("left_pants", CubeListBuilder.create().texOffs(0, 48)
                .addBox(-2f, 0f, -2f, 4f, 12f, 4f, outer), PartPose.offset(1.9f, 12f, 0f));
        root.addOrReplaceChild("right_pants", CubeListBuilder.create().texOffs(0, 32)
                .addBox(-2f, 0f, -2f, 4f, 12f, 4f, outer), PartPose.offset(-1.9f, 12f, 0f));
        root.addOrReplaceChild("jacket", CubeListBuilder.create().texOffs(16, 32)
                .addBox(-4f, 0f, -2f, 8f, 12f, 4f, outer), PartPose.ZERO);
        return mesh;
    }

    /** Stand-in extra: whether this is the slim-armed variant. */
    public boolean isSlim() {
        return slim;
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        List<ModelPart> parts = new ArrayList<>();
        super.bodyParts().forEach(parts::add);
        parts.addAll(List.of(leftPants, rightPants, leftSleeve, rightSleeve, jacket));
        return parts;
    }

    /** The humanoid pose, with each outer layer following the part beneath it. */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        leftPants.copyFrom(leftLeg);
        rightPants.copyFrom(rightLeg);
        leftSleeve.copyFrom(leftArm);
        rightSleeve.copyFrom(rightArm);
        jacket.copyFrom(body);
        cloak.y = crouching ? 2f : 0f;
    }

    @Override
    public void setAllVisible(boolean visible) {
        super.setAllVisible(visible);
        leftSleeve.visible = visible;
        rightSleeve.visible = visible;
        leftPants.visible = visible;
        rightPants.visible = visible;
        jacket.visible = visible;
        cloak.visible = visible;
        ear.visible = visible;
    }
}
