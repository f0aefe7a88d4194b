// Stand-in for Create's data components: backtank air.
package com.simibubi.create;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;

public class AllDataComponents {
    public static final DataComponentType<Integer> BACKTANK_AIR = new DataComponentType<>(
            Create.asResource("backtank_air"),
            IntTag::valueOf,
            tag -> tag instanceof NumericTag number ? number.getAsInt() : 0);
}
