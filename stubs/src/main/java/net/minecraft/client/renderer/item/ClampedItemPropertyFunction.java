// Stand-in for Minecraft's ClampedItemPropertyFunction: an item model predicate whose value is clamped to 0..1.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
    @Override
    default float call(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return Math.max(0f, Math.min(1f, unclampedCall(stack, level, entity, seed)));
    }

    float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
}
