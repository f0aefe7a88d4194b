// Stand-in for octolib's OctoColor: an ARGB colour with channel getters.
package it.hurts.octostudios.octolib.util;

public class OctoColor {
    private final int argb;

    public OctoColor(int argb) {
        this.argb = argb;
    }

    public int getARGB() {
        return argb;
    }

    public int getRGB() {
        return argb & 0xFFFFFF;
    }

    public int getAlpha() {
        return (argb >>> 24) & 0xFF;
    }

    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OctoColor other && other.argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }

    @Override
    public String toString() {
        return String.format("OctoColor(#%08X)", argb);
    }
}
