// Stand-in for Create's KineticBlock: a rotating block ticked on the server.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlock extends Block implements EntityBlock, IRotate {
    public KineticBlock(Properties properties) {
        super(properties);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No client ticker here, whereas Create's block entities tick on both sides.
        if (level.isClientSide) return null;
        return (world, pos, blockState, blockEntity) -> ((KineticBlockEntity) blockEntity).tick();
    }
}
