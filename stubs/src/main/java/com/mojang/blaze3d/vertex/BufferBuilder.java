// Stand-in for Mojang's BufferBuilder: a VertexConsumer that keeps every vertex written to it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One written vertex; colour is ARGB, overlay and light are packed as in the game. */
    public static final class Vertex {
        public float x;
        public float y;
        public float z;
        public int color = 0xFFFFFFFF;
        public float u;
        public float v;
        public int overlay;
        public int light;
        public float normalX;
        public float normalY;
        public float normalZ;
    }

    private final List<Vertex> vertices = new ArrayList<>();

    /** Stand-in extra: the vertices written so far. */
    public List<Vertex> vertices() {
        return vertices;
    }

    /** Stand-in extra: how many vertices were written. */
    public int vertexCount() {
        return vertices.size();
    }

    private Vertex current() {
        if (vertices.isEmpty()) {
            throw new IllegalStateException("Not building a vertex: call addVertex first");
        }
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex vertex = new Vertex();
        vertex.x = x;
        vertex.y = y;
        vertex.z = z;
        vertices.add(vertex);
        return this;
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        current().color = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        current().u = u;
        current().v = v;
        return this;
    }

    @Override
    public VertexConsumer setUv1(int u, int v) {
        current().overlay = (u & 0xFFFF) | (v & 0xFFFF) << 16;
        return this;
    }

    @Override
    public VertexConsumer setUv2(int u, int v) {
        current().light = (u & 0xFFFF) | (v & 0xFFFF) << 16;
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        current().normalX = x;
        current().normalY = y;
        current().normalZ = z;
        return this;
    }
}
