// Stand-in for Minecraft's NBT Tag: a value of the named-binary-tag tree.
package net.minecraft.nbt;

public interface Tag {
    // A deep copy (immutable tags return themselves).
    Tag copy();
}
