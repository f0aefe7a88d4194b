// Stand-in for Minecraft's EntityBlock: a block that carries a block entity, optionally ticked.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    /** Made by Level.setBlock when this block is placed; null for none. */
    BlockEntity newBlockEntity(BlockPos pos, BlockState state);

    /** The ticker the server level runs each tick for this block's entity; null for none. */
    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }
}
