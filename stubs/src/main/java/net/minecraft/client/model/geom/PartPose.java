// Stand-in for Minecraft's PartPose: a model part's offset (pixels).
package net.minecraft.client.model.geom;

public final class PartPose {
    public final float x;
    public final float y;
    public final float z;

    private PartPose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static PartPose offset(float x, float y, float z) {
        return new PartPose(x, y, z);
    }
}
