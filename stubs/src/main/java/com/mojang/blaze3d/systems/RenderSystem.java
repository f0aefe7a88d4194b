// Stand-in for Mojang's RenderSystem: the global blend and shader-colour state renderers set and reset.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float[] shaderColor = {1f, 1f, 1f, 1f};
    private static boolean blend;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * This does nothing here; Mojang's sets the standard alpha blend function.
     */
    public static void defaultBlendFunc() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    // Stand-in extra.
    public static boolean isBlendEnabled() {
        return blend;
    }
}
