package com.prirotix.createrelicsplus.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid model with one gauntlet per forearm. The gauntlets sit at the root, so the renderer
 * copies an arm's pose onto each before drawing it.
 */
public class CrushingGauntletsModel extends HumanoidModel<LivingEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("createrelicsplus", "crushing_gauntlets"), "main");

    /**
     * Both gauntlets are children of the root, not of the arms, so they keep their baked pose
     * until the renderer copies an arm's pose onto them.
     */
    public final ModelPart leftGauntlet;
    public final ModelPart rightGauntlet;

    public CrushingGauntletsModel(ModelPart root) {
        super(root);
        this.leftGauntlet = root.getChild("left_gauntlet");
        this.rightGauntlet = root.getChild("right_gauntlet");
    }

    /**
     * Each gauntlet is a 5x6x5 box, slightly wider than the 4x12x4 arm, covering its lower half.
     * The pivots match the arms' shoulders.
     */
    public static LayerDefinition createBodyLayer() {
        // The standard humanoid mesh supplies the head, body and arm parts that the super
        // constructor looks up by name.
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();

        // The pivot at x -5, y 2 is the right shoulder. The box spans x -3.5 to 1.5, centred on
        // the arm's x -1, and y 4 to 10, the lower half of the arm's y -2 to 10.
        root.addOrReplaceChild("right_gauntlet", CubeListBuilder.create()
                        .texOffs(0, 32).addBox(-3.5F, 4.0F, -2.5F, 5.0F, 6.0F, 5.0F),
                PartPose.offset(-5.0F, 2.0F, 0.0F));
        // Mirror of the right gauntlet: x -1.5 to 3.5 is centred on the left arm's x 1.
        root.addOrReplaceChild("left_gauntlet", CubeListBuilder.create()
                        .texOffs(20, 32).addBox(-1.5F, 4.0F, -2.5F, 5.0F, 6.0F, 5.0F),
                PartPose.offset(5.0F, 2.0F, 0.0F));

        // Each 5x6x5 box takes a 20x11 texture patch, so the offsets (0,32) and (20,32) sit side
        // by side in the lower half of this 64x64 sheet.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
