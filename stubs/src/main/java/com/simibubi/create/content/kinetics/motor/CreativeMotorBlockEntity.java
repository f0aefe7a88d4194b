// Stand-in for Create's CreativeMotorBlockEntity: a generator with a settable speed.
package com.simibubi.create.content.kinetics.motor;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeMotorBlockEntity extends KineticBlockEntity {
    private float generatedSpeed = 16;

    public CreativeMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float getGeneratedSpeed() {
        return generatedSpeed;
    }

    /** Stand-in for the motor's speed scroll: -256..256, then re-drives the network. */
    public void setGeneratedSpeed(float speed) {
        // Fixed bound; Create reads the limit from config.
        generatedSpeed = Math.max(-256, Math.min(256, speed));
        attachKinetics();
    }

    @Override
    public float calculateAddedStressCapacity() {
        return 16384;
    }
}
