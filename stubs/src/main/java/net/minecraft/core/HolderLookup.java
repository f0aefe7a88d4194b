// Stand-in for Minecraft's HolderLookup: only its Provider type (the registries) is passed around.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
