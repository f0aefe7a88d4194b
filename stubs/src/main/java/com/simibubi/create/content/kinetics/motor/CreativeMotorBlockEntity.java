// Stand-in for Create's CreativeMotorBlockEntity: a generator with a settable speed and ample capacity.
package com.simibubi.create.content.kinetics.motor;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeMotorBlockEntity extends GeneratingKineticBlockEntity {
    public static final float DEFAULT_SPEED = 16;
    /** Create's creative motor capacity per RPM. */
    public static final float CAPACITY = 16384;

    private float generatedSpeed = DEFAULT_SPEED;

    public CreativeMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float getGeneratedSpeed() {
        return generatedSpeed;
    }

    /** Stand-in for the motor's speed scroll: sets the speed (-256..256) and re-drives the network. */
    public void setGeneratedSpeed(float speed) {
        this.generatedSpeed = Math.max(-256, Math.min(256, speed));
        updateGeneratedRotation();
    }

    @Override
    public float calculateAddedStressCapacity() {
        return CAPACITY;
    }
}
