// Stand-in for Minecraft's ModelPart: a posed tree of boxes that writes its quads into a VertexConsumer.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1f;
    public float yScale = 1f;
    public float zScale = 1f;
    public boolean visible = true;
    public boolean skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public PartPose storePose() {
        return PartPose.offsetAndRotation(x, y, z, xRot, yRot, zRot);
    }

    public PartPose getInitialPose() {
        return initialPose;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    public void resetPose() {
        loadPose(initialPose);
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
        xScale = yScale = zScale = 1f;
    }

    /** Copies position, rotation and scale (not visibility or children) from another part. */
    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public boolean isEmpty() {
        return cubes.isEmpty();
    }

    /** Stand-in extra: this part's own boxes. */
    public List<Cube> cubes() {
        return cubes;
    }

    /** This part and all its descendants. */
    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }

    /** Moves the pose to this part's pivot (in pixels, 1/16 block) and applies its rotation and scale. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16f, y / 16f, z / 16f);
        if (xRot != 0f || yRot != 0f || zRot != 0f) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1f || yScale != 1f || zScale != 1f) {
            poseStack.scale(xScale, yScale, zScale);
        }
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        render(poseStack, buffer, packedLight, packedOverlay, -1);
    }

    /** Writes 24 vertices (6 quads) per box of this part and its visible children; nothing when invisible. */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) {
            for (Cube cube : cubes) {
                cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
            }
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    /** One box, in pixels relative to the part's pivot. */
    public static final class Cube {
        public final float minX;
        public final float minY;
        public final float minZ;
        public final float maxX;
        public final float maxY;
        public final float maxZ;
        private final float u0;
        private final float v0;
        private final float u1;
        private final float v1;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float dimX, float dimY, float dimZ,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            float x0 = minX - growX;
            float x1 = minX + dimX + growX;
            this.minX = mirror ? x1 : x0;
            this.maxX = mirror ? x0 : x1;
            this.minY = minY - growY;
            this.minZ = minZ - growZ;
            this.maxY = minY + dimY + growY;
            this.maxZ = minZ + dimZ + growZ;
            // The box's unwrapped texture spans (2d + 2w) x (d + h) pixels from its texture offset.
            this.u0 = texU / texWidth;
            this.v0 = texV / texHeight;
            this.u1 = (texU + 2 * dimZ + 2 * dimX) / texWidth;
            this.v1 = (texV + dimZ + dimY) / texHeight;
        }

        /** Writes the six faces as quads, corners transformed by the pose, positions in blocks. */
        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            Matrix4f matrix = pose.pose();
            float[][] corners = {
                    {minX, minY, minZ}, {maxX, minY, minZ}, {maxX, maxY, minZ}, {minX, maxY, minZ},
                    {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}, {minX, maxY, maxZ}};
            int[][] faces = {{0, 1, 5, 4}, {3, 7, 6, 2}, {0, 3, 2, 1}, {4, 5, 6, 7}, {0, 4, 7, 3}, {1, 2, 6, 5}};
            float[][] normals = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
            float[][] uvs = {{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}};
            Vector3f p = new Vector3f();
            for (int f = 0; f < faces.length; f++) {
                for (int c = 0; c < 4; c++) {
                    float[] corner = corners[faces[f][c]];
                    matrix.transformPosition(corner[0] / 16f, corner[1] / 16f, corner[2] / 16f, p);
                    buffer.addVertex(p.x, p.y, p.z, color, uvs[c][0], uvs[c][1], packedOverlay, packedLight,
                            normals[f][0], normals[f][1], normals[f][2]);
                }
            }
        }
    }
}
