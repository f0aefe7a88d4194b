// Stand-in for Minecraft's PlayerModel: the humanoid model plus the skin's outer layer on body, arms and legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * slim is ignored in this stub; Minecraft's PlayerModel keeps it.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::entityTranslucent);
    }

    // Each outer layer is a child of the part it covers; slim arms only differ in a size not kept here.
    public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0f);
        for (String part : new String[] {"body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            mesh.getRoot().getChild(part).addOrReplaceChild(part + "_outer", box(-2f, 0f, -2f, 4f, 12f, 4f),
                    PartPose.offset(0f, 0f, 0f));
        }
        return mesh;
    }
}
