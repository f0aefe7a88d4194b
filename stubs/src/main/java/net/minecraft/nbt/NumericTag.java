// Stand-in for Minecraft's NumericTag: an immutable number tag, readable as any primitive type.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number data;

    NumericTag(Number data) {
        this.data = data;
    }

    public int getAsInt() {
        // Truncates a double toward zero, so -1.5 gives -1; Minecraft's DoubleTag floors it.
        return data.intValue();
    }

    public long getAsLong() {
        return data.longValue();
    }

    public double getAsDouble() {
        return data.doubleValue();
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
