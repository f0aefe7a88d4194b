// Stand-in for Mojang's VertexConsumer: the sink models and items write their vertices into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
}
