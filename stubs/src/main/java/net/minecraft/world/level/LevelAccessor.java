// Stand-in for Minecraft's LevelAccessor: the level view handed to block events (a Level implements it).
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
