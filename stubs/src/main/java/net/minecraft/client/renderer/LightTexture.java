// Stand-in for Minecraft's LightTexture: packing of block and sky light into one int.
package net.minecraft.client.renderer;

public final class LightTexture {
    /** Block light 15 and sky light 15, packed: 0xF000F0. */
    public static final int FULL_BRIGHT = 0xF000F0;
    public static final int FULL_SKY = 0xF00000;
    public static final int FULL_BLOCK = 0xF0;

    private LightTexture() {
    }

    public static int pack(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    public static int block(int packedLight) {
        return (packedLight & 0xFFFF) >> 4;
    }

    public static int sky(int packedLight) {
        return (packedLight >> 20) & 0xFFFF;
    }
}
