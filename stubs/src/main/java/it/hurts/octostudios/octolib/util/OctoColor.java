// Stand-in for octolib's OctoColor: an ARGB colour.
package it.hurts.octostudios.octolib.util;

public class OctoColor {
    private final int argb;

    public OctoColor(int argb) {
        this.argb = argb;
    }
}
