// Stand-in for Minecraft's CubeListBuilder: collects the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.xTexOffs = u;
        this.yTexOffs = v;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    private CubeListBuilder add(String comment, int u, int v, float x, float y, float z, float w, float h, float d,
                                CubeDeformation grow, boolean mirror, float scaleU, float scaleV) {
        cubes.add(new CubeDefinition(comment, u, v, x, y, z, w, h, d, grow, mirror, scaleU, scaleV));
        return this;
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, int w, int h, int d,
                                  CubeDeformation grow, int texU, int texV) {
        texOffs(texU, texV);
        return add(comment, texU, texV, x, y, z, w, h, d, grow, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, float w, float h, float d, int texU, int texV) {
        texOffs(texU, texV);
        return add(comment, texU, texV, x, y, z, w, h, d, CubeDeformation.NONE, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) {
        return add(null, xTexOffs, yTexOffs, x, y, z, w, h, d, CubeDeformation.NONE, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, float w, float h, float d) {
        return add(comment, xTexOffs, yTexOffs, x, y, z, w, h, d, CubeDeformation.NONE, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, float w, float h, float d,
                                  CubeDeformation grow) {
        return add(comment, xTexOffs, yTexOffs, x, y, z, w, h, d, grow, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, boolean mirror) {
        return add(null, xTexOffs, yTexOffs, x, y, z, w, h, d, CubeDeformation.NONE, mirror, 1f, 1f);
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation grow,
                                  float texScaleU, float texScaleV) {
        return add(null, xTexOffs, yTexOffs, x, y, z, w, h, d, grow, mirror, texScaleU, texScaleV);
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
        return add(null, xTexOffs, yTexOffs, x, y, z, w, h, d, grow, mirror, 1f, 1f);
    }

    public List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
