// Stand-in for Mojang's RenderSystem: the global blend and shader-colour state renderers set and reset.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static boolean blend;
    private static boolean defaultBlendFunc;
    private static boolean depthTest = true;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        defaultBlendFunc = true;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    /** The current shader colour {r, g, b, a} (a copy). */
    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    /** Stand-in extra: whether blending is on. */
    public static boolean isBlendEnabled() {
        return blend;
    }

    /** Stand-in extra: whether defaultBlendFunc was set. */
    public static boolean isDefaultBlendFunc() {
        return defaultBlendFunc;
    }

    /** Stand-in extra: whether the depth test is on. */
    public static boolean isDepthTestEnabled() {
        return depthTest;
    }
}
