// Stand-in for Mojang's PoseStack: push/pop depth only; nothing here reads the matrix, so moves are no-ops.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    public void pushPose() {
        depth++;
    }

    public void popPose() {
        depth--;
    }

    public void translate(float x, float y, float z) {
    }

    public void scale(float x, float y, float z) {
    }

    // True when every push has been popped.
    public boolean clear() {
        return depth == 0;
    }
}
