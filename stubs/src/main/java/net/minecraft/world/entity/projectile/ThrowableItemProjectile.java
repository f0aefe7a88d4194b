// Stand-in for Minecraft's ThrowableItemProjectile: a thrown projectile (gravity 0.03) shown as its item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /** Starts just below the shooter's eyes, owned by the shooter. */
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() {
        // Always a fresh default stack; vanilla returns the stack given to setItem.
        return new ItemStack(getDefaultItem());
    }

    @Override
    protected double getDefaultGravity() {
        return 0.03;
    }
}
