// Stand-in for Minecraft's ModelPart: a posed tree of boxes; each visible box writes 4 vertices (sizes not kept).
package net.minecraft.client.model.geom;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final int cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(int cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        // A missing name gives null here, unlike the game, which throws NoSuchElementException.
        return children.get(name);
    }

    public void resetPose() {
        x = initialPose.x;
        y = initialPose.y;
        z = initialPose.z;
        xRot = 0f;
        yRot = 0f;
        zRot = 0f;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
    }

    // Moves to the pivot (pixels, 1/16 block); rotations are not applied by this PoseStack.
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16f, y / 16f, z / 16f);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        if (!visible) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (int i = 0; i < cubes * 4; i++) {
            // Each vertex sits at the part's raw offset, untransformed by the pose stack, unlike
            // the game, which writes each cube's faces at their posed positions.
            buffer.addVertex(x, y, z);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay);
        }
        poseStack.popPose();
    }
}
