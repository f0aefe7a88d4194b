// Stand-in for Minecraft's BlockEntity: per-position data of a block, owned by a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.worldPosition = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    /** Set by the level when the state at this position changes but the block stays the same. */
    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** Marks the data dirty; the stand-in has no chunk saving, so nothing else happens. */
    public void setChanged() {
    }

    public boolean isRemoved() {
        return remove;
    }

    public void setRemoved() {
        this.remove = true;
    }

    /** NeoForge hook: called by the level right after this block entity is added to it. */
    public void onLoad() {
    }

    /** Writes this block entity's own data (none by default). */
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }

    /** Reads this block entity's own data (none by default). */
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }
}
