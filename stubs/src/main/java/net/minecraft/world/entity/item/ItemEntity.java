// Stand-in for Minecraft's ItemEntity: a dropped item stack that falls and slides with plain physics.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** A small random horizontal kick and 0.2 upwards, like vanilla. */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
        this.item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    /** An empty stack is removed. */
    @Override
    public void tick() {
        // Unlike vanilla, there is no despawn age, pickup delay or merging.
        if (item.isEmpty()) discard();
        else super.tick();
    }
}
