// Stand-in for Create's KineticNetwork: connected kinetic blocks and their stress budget.
package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import java.util.LinkedHashSet;
import java.util.Set;

public class KineticNetwork {
    private final Set<KineticBlockEntity> members;

    public KineticNetwork(Set<KineticBlockEntity> members) {
        this.members = members;
    }

    public float calculateCapacity() {
        // Summed anew per call; Create's network stores these totals and updates them on changes.
        return (float) members.stream().mapToDouble(m -> m.calculateAddedStressCapacity() * Math.abs(m.getGeneratedSpeed())).sum();
    }

    public float calculateStress() {
        return (float) members.stream().mapToDouble(m -> m.calculateStressApplied() * Math.abs(m.getTheoreticalSpeed())).sum();
    }

    /** The fastest generator of start's group drives it as one network; without one it stops. */
    public static void rebuild(Level level, KineticBlockEntity start) {
        // All members take the fastest generator's speed unchanged, whereas Create's
        // RotationPropagator applies each connection's ratio, such as between large and small
        // cogwheels.
        Set<KineticBlockEntity> group = new LinkedHashSet<>();
        collect(level, start, group);
        float speed = 0;
        for (KineticBlockEntity member : group) {
            if (Math.abs(member.getGeneratedSpeed()) > Math.abs(speed)) speed = member.getGeneratedSpeed();
        }
        KineticNetwork network = speed == 0 ? null : new KineticNetwork(group);
        for (KineticBlockEntity member : group) {
            member.setSpeed(speed);
            member.setNetwork(network);
        }
    }

    private static void collect(Level level, KineticBlockEntity block, Set<KineticBlockEntity> group) {
        if (!group.add(block)) return;
        for (Direction direction : Direction.values()) {
            if (connects(level, block, direction)
                    && level.getBlockEntity(block.getBlockPos().relative(direction)) instanceof KineticBlockEntity next
                    && connects(level, next, direction.getOpposite())) {
                collect(level, next, group);
            }
        }
    }

    /** Only a rotating block joins, and only through a face where it has a shaft. */
    private static boolean connects(Level level, KineticBlockEntity block, Direction face) {
        return block.getBlockState().getBlock() instanceof IRotate rotate
                && rotate.hasShaftTowards(level, block.getBlockPos(), block.getBlockState(), face);
    }
}
