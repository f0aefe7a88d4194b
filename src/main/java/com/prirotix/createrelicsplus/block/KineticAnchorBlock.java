package com.prirotix.createrelicsplus.block;

import com.prirotix.createrelicsplus.registry.ModBlockEntities;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Temporary motor block placed by the cogwheel heart, facing the block it powers. Its block entity
 * drives the shaft it faces and removes the block when its time runs out.
 */
public class KineticAnchorBlock extends CreativeMotorBlock {
    public KineticAnchorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Returns the mod's own block entity type instead of the creative motor's, so placing this
     * block creates a kinetic anchor block entity rather than a plain motor.
     */
    @Override
    public BlockEntityType<? extends CreativeMotorBlockEntity> getBlockEntityType() {
        return ModBlockEntities.KINETIC_ANCHOR.get();
    }
}
