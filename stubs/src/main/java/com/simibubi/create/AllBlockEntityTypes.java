// Stand-in for Create's block entity types (registered by Create).
package com.simibubi.create;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Plain BlockEntityType values built at class load; Create's fields are Registrate entries read
 * through get().
 */
public class AllBlockEntityTypes {
    public static final BlockEntityType<KineticBlockEntity> SHAFT = BlockEntityType.Builder.<KineticBlockEntity>of(
            (pos, state) -> new KineticBlockEntity(AllBlockEntityTypes.SHAFT, pos, state), AllBlocks.SHAFT).build(null);
    public static final BlockEntityType<KineticBlockEntity> BELT = BlockEntityType.Builder.<KineticBlockEntity>of(
            (pos, state) -> new KineticBlockEntity(AllBlockEntityTypes.BELT, pos, state), AllBlocks.BELT).build(null);
    public static final BlockEntityType<CreativeMotorBlockEntity> CREATIVE_MOTOR = BlockEntityType.Builder.<CreativeMotorBlockEntity>of(
            (pos, state) -> new CreativeMotorBlockEntity(AllBlockEntityTypes.CREATIVE_MOTOR, pos, state), AllBlocks.CREATIVE_MOTOR).build(null);
}
