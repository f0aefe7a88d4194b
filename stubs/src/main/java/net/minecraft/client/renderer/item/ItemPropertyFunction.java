// Stand-in for Minecraft's ItemPropertyFunction: an item model predicate value for a stack.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ItemPropertyFunction {
    // The game passes a ClientLevel.
    float call(ItemStack stack, Level level, LivingEntity entity, int seed);
}
