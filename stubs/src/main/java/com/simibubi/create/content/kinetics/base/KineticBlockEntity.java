// Stand-in for Create's KineticBlockEntity: a block entity that rotates as part of a kinetic network.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public class KineticBlockEntity extends BlockEntity {
    protected float speed;
    private KineticNetwork network;
    private boolean attachedOnce;
    /** Stand-in: stress this block applies per RPM (Create reads it from its stress config). */
    protected float stressImpact;
    /** Stand-in: how many times sendData synced this block entity. */
    private int syncCount;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Server tick: on the first one the block attaches to its neighbours (a generator starts driving). */
    public void tick() {
        if (level == null || level.isClientSide || attachedOnce) return;
        attachedOnce = true;
        attachKinetics();
    }

    /** The signed speed; 0 while the network is overstressed. */
    public float getSpeed() {
        return isOverStressed() ? 0 : speed;
    }

    /** The signed speed, overstressed or not. */
    public float getTheoreticalSpeed() {
        return speed;
    }

    /** Only sets the field; attachKinetics passes speeds on. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isOverStressed() {
        return network != null && network.calculateCapacity() < network.calculateStress();
    }

    /** The network this block is on; null when it is not on one (no generator connected). */
    public KineticNetwork getOrCreateNetwork() {
        return network;
    }

    /** Set by KineticNetwork.rebuild. */
    public void setNetwork(KineticNetwork network) {
        this.network = network;
    }

    public boolean hasNetwork() {
        return network != null;
    }

    /** The speed this block generates; 0 for a block that does not generate. */
    public float getGeneratedSpeed() {
        return 0;
    }

    public boolean isSource() {
        return getGeneratedSpeed() != 0;
    }

    /** Stress capacity added per RPM of generated speed. */
    public float calculateAddedStressCapacity() {
        return 0;
    }

    /** Stress applied per RPM of speed. */
    public float calculateStressApplied() {
        return stressImpact;
    }

    /** Stand-in: sets the stress this block applies per RPM. */
    public void setStressImpact(float stressImpact) {
        this.stressImpact = stressImpact;
    }

    /** Joins the block to the blocks connected to it and passes the driving speed on to all of them. */
    public void attachKinetics() {
        if (level == null || level.isClientSide || isRemoved()) return;
        KineticNetwork.rebuild(level, this);
    }

    /** Syncs the block entity to clients: one process holds both sides, so it marks it changed. */
    public void sendData() {
        syncCount++;
        setChanged();
    }

    /** Stand-in: number of sendData calls. */
    public int getSyncCount() {
        return syncCount;
    }

    /** On removal the blocks it connected to are recomputed without it. */
    @Override
    public void setRemoved() {
        super.setRemoved();
        Level world = level;
        if (world == null || world.isClientSide) return;
        List<KineticBlockEntity> neighbours = KineticNetwork.connectedNeighbours(world, worldPosition, getBlockState());
        network = null;
        for (KineticBlockEntity neighbour : neighbours) neighbour.attachKinetics();
    }
}
