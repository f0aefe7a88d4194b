// Stand-in for Minecraft's RandomSource: a seeded pseudo-random source (backed by java.util.Random).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new JavaRandomSource(new Random());
    }

    static RandomSource create(long seed) {
        return new JavaRandomSource(new Random(seed));
    }

    void setSeed(long seed);

    int nextInt();

    /** A value in [0, bound). */
    int nextInt(int bound);

    /** A value in [origin, bound). */
    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return min + nextInt(max - min + 1);
    }

    long nextLong();

    boolean nextBoolean();

    /** A value in [0, 1). */
    float nextFloat();

    /** A value in [0, 1). */
    double nextDouble();

    double nextGaussian();

    RandomSource fork();

    final class JavaRandomSource implements RandomSource {
        private final Random random;

        JavaRandomSource(Random random) {
            this.random = random;
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return random.nextGaussian();
        }

        @Override
        public RandomSource fork() {
            return new JavaRandomSource(new Random(random.nextLong()));
        }
    }
}
