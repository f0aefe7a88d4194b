// Stand-in for Minecraft's LevelReader: a readable level (a Level is one), as Create's IRotate takes it.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
