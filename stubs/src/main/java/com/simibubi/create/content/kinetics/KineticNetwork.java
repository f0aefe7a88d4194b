// Stand-in for Create's KineticNetwork: the connected kinetic blocks driven by generators, with their stress budget.
package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class KineticNetwork {
    private final List<KineticBlockEntity> members;
    private final List<KineticBlockEntity> generators;

    public KineticNetwork(List<KineticBlockEntity> members) {
        this.members = List.copyOf(members);
        List<KineticBlockEntity> sources = new ArrayList<>();
        for (KineticBlockEntity member : members) {
            if (member.getGeneratedSpeed() != 0) sources.add(member);
        }
        this.generators = Collections.unmodifiableList(sources);
    }

    public List<KineticBlockEntity> getMembers() {
        return members;
    }

    public List<KineticBlockEntity> getGenerators() {
        return generators;
    }

    public int getSize() {
        return members.size();
    }

    /** Sum over generators of calculateAddedStressCapacity() * |generated speed|; 0 when empty. */
    public float calculateCapacity() {
        float capacity = 0;
        for (KineticBlockEntity generator : generators) {
            capacity += generator.calculateAddedStressCapacity() * Math.abs(generator.getGeneratedSpeed());
        }
        return capacity;
    }

    /** Sum over members of calculateStressApplied() * |speed|; 0 when empty. */
    public float calculateStress() {
        float stress = 0;
        for (KineticBlockEntity member : members) {
            stress += member.calculateStressApplied() * Math.abs(member.getTheoreticalSpeed());
        }
        return stress;
    }

    /**
     * Whether a kinetic block in this state passes rotation toward the direction: a block with a
     * facing connects on its facing side only, a block with an axis on both ends of its axis.
     */
    public static boolean connectsToward(BlockState state, Direction direction) {
        if (state.hasProperty(BlockStateProperties.FACING)) return state.getValue(BlockStateProperties.FACING) == direction;
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            return state.getValue(BlockStateProperties.HORIZONTAL_FACING) == direction;
        }
        if (state.hasProperty(BlockStateProperties.AXIS)) return state.getValue(BlockStateProperties.AXIS) == direction.getAxis();
        return false;
    }

    /** The live kinetic block entities connected to the one at pos (with the given state). */
    public static List<KineticBlockEntity> connectedNeighbours(Level level, BlockPos pos, BlockState state) {
        List<KineticBlockEntity> result = new ArrayList<>();
        for (Direction direction : Direction.values()) {
            if (!connectsToward(state, direction)) continue;
            BlockEntity other = level.getBlockEntity(pos.relative(direction));
            if (other instanceof KineticBlockEntity kinetic && !kinetic.isRemoved()
                    && connectsToward(kinetic.getBlockState(), direction.getOpposite())) {
                result.add(kinetic);
            }
        }
        return result;
    }

    /**
     * Recomputes the group of blocks connected to start: the fastest generator in it drives every
     * member at its speed and the group becomes one network; without a generator every member
     * stops and is on no network.
     */
    public static void rebuild(Level level, KineticBlockEntity start) {
        Set<KineticBlockEntity> group = new LinkedHashSet<>();
        Deque<KineticBlockEntity> queue = new ArrayDeque<>();
        group.add(start);
        queue.add(start);
        while (!queue.isEmpty()) {
            KineticBlockEntity current = queue.poll();
            for (KineticBlockEntity next : connectedNeighbours(level, current.getBlockPos(), current.getBlockState())) {
                if (group.add(next)) queue.add(next);
            }
        }
        KineticBlockEntity driver = null;
        for (KineticBlockEntity member : group) {
            float generated = member.getGeneratedSpeed();
            if (generated != 0 && (driver == null || Math.abs(generated) > Math.abs(driver.getGeneratedSpeed()))) {
                driver = member;
            }
        }
        KineticNetwork network = driver == null ? null : new KineticNetwork(new ArrayList<>(group));
        float speed = driver == null ? 0 : driver.getGeneratedSpeed();
        for (KineticBlockEntity member : group) {
            member.setSpeed(speed);
            member.setNetwork(network);
        }
    }
}
