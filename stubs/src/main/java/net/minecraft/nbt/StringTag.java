// Stand-in for Minecraft's StringTag: an immutable string tag.
package net.minecraft.nbt;

public record StringTag(String data) implements Tag {
    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    public String getAsString() {
        return data;
    }

    @Override
    public Tag copy() {
        return this;
    }
}
