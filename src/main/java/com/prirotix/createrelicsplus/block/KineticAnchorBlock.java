package com.prirotix.createrelicsplus.block;

import com.prirotix.createrelicsplus.blockentity.KineticAnchorBlockEntity;
import com.prirotix.createrelicsplus.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Temporary motor block placed by the cogwheel heart. Its block entity drives the shaft it faces
 * and removes the block when its time runs out.
 */
public class KineticAnchorBlock extends Block implements EntityBlock {
    /**
     * Points at the block the anchor powers; KineticRelicsEvents sets it when placing the anchor.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public KineticAnchorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlockEntities.KINETIC_ANCHOR.get().create(pos, state);
    }

    /**
     * Ticks only on the server, like Create's motors; the client copy never counts down.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide) {
            return null;
        }
        return (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof KineticAnchorBlockEntity anchor) {
                anchor.tick();
            }
        };
    }
}
