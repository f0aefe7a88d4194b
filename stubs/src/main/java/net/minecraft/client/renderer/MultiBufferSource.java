// Stand-in for Minecraft's MultiBufferSource: hands out the vertex buffer for each render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    // Records each getBuffer call and counts the vertices written per render type.
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> vertexCounts = new HashMap<>();
        private final List<RenderType> requested = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requested.add(renderType);
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    vertexCounts.merge(renderType, 1, Integer::sum);
                    return this;
                }
            };
        }

        // Stand-in extras.
        public List<RenderType> requested() {
            return requested;
        }

        public int vertexCount(RenderType renderType) {
            return vertexCounts.getOrDefault(renderType, 0);
        }
    }
}
