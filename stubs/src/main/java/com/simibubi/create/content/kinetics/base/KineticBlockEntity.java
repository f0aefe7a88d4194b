// Stand-in for Create's KineticBlockEntity: a block entity on a kinetic network.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    protected float speed;
    private KineticNetwork network;
    private boolean attached;
    protected float stressImpact;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Server tick: the first one attaches the block (a generator starts driving). */
    public void tick() {
        if (!attached) {
            attached = true;
            attachKinetics();
        }
    }

    public float getSpeed() {
        return isOverStressed() ? 0 : speed;
    }

    public float getTheoreticalSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isOverStressed() {
        return network != null && network.calculateCapacity() < network.calculateStress();
    }

    public KineticNetwork getOrCreateNetwork() {
        return network;
    }

    public void setNetwork(KineticNetwork network) {
        this.network = network;
    }

    public float getGeneratedSpeed() {
        return 0;
    }

    /**
     * Fixed 0 here, and impact comes from setStressImpact; Create reads both from its stress
     * config for the block.
     */
    public float calculateAddedStressCapacity() {
        return 0;
    }

    public float calculateStressApplied() {
        return stressImpact;
    }

    public void setStressImpact(float stressImpact) {
        this.stressImpact = stressImpact;
    }

    public void attachKinetics() {
        KineticNetwork.rebuild(level, this);
    }

    /**
     * Only marks changed; Create also sends a block update to clients.
     */
    public void sendData() {
        setChanged();
    }
}
