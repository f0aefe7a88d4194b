// Stand-in for Minecraft's ItemRenderer: draws an item stack as one quad.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    // An empty stack draws nothing; else 4 vertices into the block atlas' translucent item buffer.
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.isEmpty()) {
            return;
        }
        // Fixed one-quad output here, unlike Minecraft's baked item model.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.itemEntityTranslucentCull(TextureAtlas.LOCATION_BLOCKS));
        for (int i = 0; i < 4; i++) {
            consumer.addVertex(i % 2 - 0.5f, i / 2 - 0.5f, 0f);
        }
    }
}
