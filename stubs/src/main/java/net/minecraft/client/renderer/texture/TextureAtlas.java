// Stand-in for Minecraft's TextureAtlas: only the ids of the block and particle atlases.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_PARTICLES =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/particles.png");

    private TextureAtlas() {
    }
}
