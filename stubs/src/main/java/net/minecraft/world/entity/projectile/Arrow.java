// Stand-in for Minecraft's Arrow: falls at 0.05, damages the first living entity crossed, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Projectile {
    private boolean inGround;

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    /**
     * Both stacks are ignored here, while vanilla keeps them as the arrow's pickup item and its
     * firing weapon.
     */
    public Arrow(Level level, double x, double y, double z, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(EntityType.ARROW, level);
        setPos(x, y, z);
    }

    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(level, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), pickupItemStack, firedFromWeapon);
        setOwner(owner);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    public void tick() {
        // Once stuck, nothing runs at all; vanilla arrows in the ground still count down to
        // despawn and drop when their block goes.
        if (!inGround) super.tick();
    }

    /** ceil(speed * 2) damage as an arrow from its owner; the arrow is then removed. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        int damage = (int) Math.ceil(getDeltaMovement().length() * 2.0);
        result.getEntity().hurt(damageSources().arrow(this, getOwner() != null ? getOwner() : this), damage);
        discard();
    }

    /** Sticks at the hit point. */
    @Override
    protected void onHitBlock(BlockHitResult result) {
        Vec3 at = result.getLocation();
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }
}
