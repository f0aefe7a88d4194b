// Stand-in for Minecraft's RandomSource: a pseudo-random source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new JavaRandom();
    }

    float nextFloat();

    double nextDouble();

    class JavaRandom extends Random implements RandomSource {
    }
}
