// Stand-in for Minecraft's TextureAtlas: only the block atlas id.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
}
