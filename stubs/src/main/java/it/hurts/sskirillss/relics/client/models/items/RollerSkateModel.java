// Stand-in for Relics' RollerSkateModel: a humanoid model drawing only a skate.
package it.hurts.sskirillss.relics.client.models.items;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import java.util.List;

public class RollerSkateModel extends HumanoidModel<LivingEntity> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("relics", "roller_skate"), "main");

    public ModelPart feetPart;

    public RollerSkateModel(ModelPart root) {
        super(root);
        this.feetPart = root.getChild("feet");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        mesh.getRoot().addOrReplaceChild("feet", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.5F, 8.0F, -2.5F, 5.0F, 4.0F, 5.0F)
                .texOffs(0, 9).addBox(-2.0F, 12.0F, -3.5F, 4.0F, 2.0F, 7.0F), PartPose.offset(0.0F, 12.0F, 0.0F));
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    protected Iterable<ModelPart> headParts() {
        return List.of();
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        return List.of(feetPart);
    }
}
