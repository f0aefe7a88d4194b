// Stand-in for Minecraft's ItemRenderer: draws an item stack as one textured quad and records each call.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** One renderStatic call: the stack drawn, how, and the pose it was drawn at. */
    public record Call(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, int packedLight,
                       int packedOverlay, int seed, Matrix4f pose) {
    }

    private final List<Call> calls = new ArrayList<>();

    /** Stand-in extra: every non-empty item drawn, in order. */
    public List<Call> getCalls() {
        return calls;
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        renderStatic(null, stack, displayContext, false, poseStack, bufferSource, level, packedLight, packedOverlay, seed);
    }

    /**
     * Draws nothing for an empty stack; otherwise records the call and writes one unit quad, centred on the
     * current pose, into the block atlas' translucent item buffer.
     */
    public void renderStatic(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int packedLight,
                             int packedOverlay, int seed) {
        if (stack.isEmpty()) {
            return;
        }
        Matrix4f pose = new Matrix4f(poseStack.last().pose());
        calls.add(new Call(stack.copy(), displayContext, leftHand, packedLight, packedOverlay, seed, pose));
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.itemEntityTranslucentCull(TextureAtlas.LOCATION_BLOCKS));
        float[][] corners = {{-0.5f, -0.5f, 0f, 0f, 1f}, {0.5f, -0.5f, 0f, 1f, 1f}, {0.5f, 0.5f, 0f, 1f, 0f},
                {-0.5f, 0.5f, 0f, 0f, 0f}};
        for (float[] c : corners) {
            consumer.addVertex(pose, c[0], c[1], c[2]).setColor(-1).setUv(c[3], c[4]).setOverlay(packedOverlay)
                    .setLight(packedLight).setNormal(0f, 0f, 1f);
        }
    }
}
