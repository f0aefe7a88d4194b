// Stand-in for Create's GeneratingKineticBlockEntity: a kinetic block entity that drives its network.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Re-drives the network after the generated speed changed. */
    public void updateGeneratedRotation() {
        attachKinetics();
    }
}
