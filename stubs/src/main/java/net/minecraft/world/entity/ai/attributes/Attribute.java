// Stand-in for Minecraft's Attribute: a numeric property with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    /** Keeps a computed value in the allowed range (no range here). */
    public double sanitizeValue(double value) {
        return value;
    }
}
