// Stand-in for Minecraft's CubeDefinition: one unbaked box (origin, size, growth, texture offset, mirror).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final String comment;
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float dimensionX;
    private final float dimensionY;
    private final float dimensionZ;
    private final CubeDeformation grow;
    private final int texU;
    private final int texV;
    private final boolean mirror;
    private final float texScaleU;
    private final float texScaleV;

    CubeDefinition(String comment, int texU, int texV, float originX, float originY, float originZ,
                   float dimensionX, float dimensionY, float dimensionZ, CubeDeformation grow, boolean mirror,
                   float texScaleU, float texScaleV) {
        this.comment = comment;
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.dimensionX = dimensionX;
        this.dimensionY = dimensionY;
        this.dimensionZ = dimensionZ;
        this.grow = grow;
        this.mirror = mirror;
        this.texScaleU = texScaleU;
        this.texScaleV = texScaleV;
    }

    /** Stand-in extra: the box's name given to addBox, or null. */
    public String comment() {
        return comment;
    }

    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, dimensionX, dimensionY, dimensionZ,
                grow.growX, grow.growY, grow.growZ, mirror, texWidth * texScaleU, texHeight * texScaleV);
    }
}
