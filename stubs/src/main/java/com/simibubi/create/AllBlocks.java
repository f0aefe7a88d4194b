// Stand-in for Create's kinetic blocks (registered by Create).
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain blocks here; Create's fields are Registrate block entries read through get().
 */
public class AllBlocks {
    public static final ShaftBlock SHAFT = new ShaftBlock(BlockBehaviour.Properties.of().strength(1.5F).noOcclusion());
    public static final BeltBlock BELT = new BeltBlock(BlockBehaviour.Properties.of().strength(0.8F).noOcclusion());
    public static final CreativeMotorBlock CREATIVE_MOTOR = new CreativeMotorBlock(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
}
