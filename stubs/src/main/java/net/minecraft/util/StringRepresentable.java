// Stand-in for Minecraft's StringRepresentable: an enum constant's serialized (lower-case) name.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
