// Stand-in for Minecraft's Options: only the settings the mod reads.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
