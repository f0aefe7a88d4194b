// Stand-in for Minecraft's BlockGetter: a view of blocks by position (a Level is one).
package net.minecraft.world.level;

/**
 * Declares nothing; Minecraft's BlockGetter declares getBlockState and getBlockEntity.
 */
public interface BlockGetter {
}
