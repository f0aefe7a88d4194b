// Stand-in for Minecraft's MultiBufferSource: hands out the vertex buffer for each render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * A buffer source that keeps, per render type, the buffer it handed out, so callers can see which
     * types were requested (in order) and how many vertices went into each.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        private final List<Request> requests = new ArrayList<>();

        /** One getBuffer call, with the global shader colour and blend state at that moment. */
        public record Request(RenderType renderType, float[] shaderColor, boolean blend) {
        }

        /** Stand-in ctor: an empty recording source. */
        public BufferSource() {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requests.add(new Request(renderType, RenderSystem.getShaderColor(), RenderSystem.isBlendEnabled()));
            return buffers.computeIfAbsent(renderType, type -> new BufferBuilder());
        }

        /** Draws nothing here; the recorded vertices stay readable. */
        public void endBatch() {
        }

        public void endBatch(RenderType renderType) {
        }

        /** Stand-in extra: every getBuffer call's render type, in call order. */
        public List<RenderType> requested() {
            return requests.stream().map(Request::renderType).toList();
        }

        /** Stand-in extra: every getBuffer call with the render state it was made in, in call order. */
        public List<Request> requests() {
            return requests;
        }

        /** Stand-in extra: the distinct render types handed out, in first-request order. */
        public List<RenderType> renderTypes() {
            return new ArrayList<>(buffers.keySet());
        }

        /** Stand-in extra: the buffer given for a render type, or null if it was never requested. */
        public BufferBuilder buffer(RenderType renderType) {
            return buffers.get(renderType);
        }

        /** Stand-in extra: vertices written for a render type (0 if never requested). */
        public int vertexCount(RenderType renderType) {
            BufferBuilder builder = buffers.get(renderType);
            return builder == null ? 0 : builder.vertexCount();
        }

        /** Stand-in extra: vertices written over all render types. */
        public int totalVertexCount() {
            return buffers.values().stream().mapToInt(BufferBuilder::vertexCount).sum();
        }
    }
}
