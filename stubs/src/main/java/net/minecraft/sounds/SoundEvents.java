// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent CHORUS_FRUIT_TELEPORT =
            SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.chorus_fruit.teleport"));
}
