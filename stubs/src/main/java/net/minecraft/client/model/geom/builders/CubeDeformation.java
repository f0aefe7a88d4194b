// Stand-in for Minecraft's CubeDeformation: how much a box grows (only NONE is used; sizes are not kept).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation();
}
