/*
 * Defines the thrown disk that becomes a hologram where it lands. The throwing constructor keeps a
 * copy of the relic stack, which is saved and restored in NBT so a disk in flight still knows the
 * item's stats. On the server, onHit picks a spawn point from the hit. It then reads duration,
 * agro radius and the quantum_entanglement flag from the matrix item, and spawns a
 * HologramProjectionEntity facing the player's yaw. Finally it registers the hologram with
 * ProjectionManager and removes the disk.
 */
package com.prirotix.createrelicsplus.entity;

import com.prirotix.createrelicsplus.item.ProjectionMatrixItem;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ModItems;
import com.prirotix.createrelicsplus.registry.ProjectionManager;
import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class ProjectionDiskEntity extends ThrowableItemProjectile {
    private static final Logger LOGGER = LogUtils.getLogger();
    private UUID shooterUUID = null;
    /**
     * A copy, so later changes to the held item do not alter this throw. It stays EMPTY for disks
     * made by the type constructor until save data fills it.
     */
    private ItemStack relicStack = ItemStack.EMPTY;

    public ProjectionDiskEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ProjectionDiskEntity(Level level, LivingEntity shooter, ItemStack relicStack) {
        super(ModEntities.PROJECTION_DISK.get(), shooter, level);
        this.relicStack = relicStack.copy();
        this.shooterUUID = shooter.getUUID();
    }

    // Предмет, которым отображается снаряд по умолчанию
    @Override
    protected Item getDefaultItem() {
        return ModItems.PROJECTION_MATRIX.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // An empty stack is not written. On load, a missing key keeps EMPTY and an unparsable
        // entry yields EMPTY, either of which makes onHit skip the spawn.
        if (!this.relicStack.isEmpty()) {
            tag.put("RelicStack", this.relicStack.save(this.registryAccess()));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("RelicStack")) {
            this.relicStack = ItemStack.parse(this.registryAccess(), tag.getCompound("RelicStack")).orElse(ItemStack.EMPTY);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // The base handling for block or entity hits runs first.
        super.onHit(result);

        if (!this.level().isClientSide) {
            Vec3 spawnPos = result.getLocation();
            
            if (result.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockHit = (BlockHitResult) result;
                // A block hit spawns on the bottom center of the neighbouring block on the struck
                // face. For example, hitting the top of the block at (5,64,5) gives (5.5,65,5.5).
                spawnPos = Vec3.atBottomCenterOf(blockHit.getBlockPos().relative(blockHit.getDirection()));
                LOGGER.info("[ProjectionDisk] Диск попал в блок на позиции: {}", blockHit.getBlockPos());
            } else if (result.getType() == HitResult.Type.ENTITY) {
                EntityHitResult entityHit = (EntityHitResult) result;
                // An entity hit spawns at that entity's position. Any other hit type keeps the raw
                // hit location.
                spawnPos = entityHit.getEntity().position();
                LOGGER.info("[ProjectionDisk] Диск попал в сущность: {}", entityHit.getEntity().getScoreboardName());
            }

            // Both a player owner and a matrix stack are required. Without either, nothing spawns,
            // but the disk is still discarded below.
            if (this.getOwner() instanceof Player player && this.relicStack.getItem() instanceof ProjectionMatrixItem matrixItem) {
                int duration = matrixItem.getProjectionDuration(player, this.relicStack);
                double radius = matrixItem.getAgroRadius(player, this.relicStack);
                // Entanglement is read from the hologram_projection ability's quantum_entanglement
                // rank modifier on the stored stack copy.
                boolean hasEntanglement = matrixItem.getRelicData(player, this.relicStack).getAbilitiesData().getAbilityData("hologram_projection").getRankModifierData("quantum_entanglement").isEnabled();

                LOGGER.info("[ProjectionDisk] Диск успешно вызывает спавн голограммы для игрока {}.", player.getScoreboardName());

                HologramProjectionEntity hologram = new HologramProjectionEntity(this.level(), player, duration, radius, hasEntanglement);
                // Yaw and head yaw copy the player's and pitch is zero, so the hologram faces
                // where the player looked.
                hologram.moveTo(spawnPos.x, spawnPos.y, spawnPos.z, player.getYRot(), 0.0F);
                hologram.setYHeadRot(player.getYRot());
                this.level().addFreshEntity(hologram);
                
                // Регистрируем созданную голограмму за игроком
                ProjectionManager.registerProjection(player, hologram);
            } else {
                LOGGER.warn("[ProjectionDisk] Не удалось заспавнить голограмму. Владелец не является игроком или стек реликвии пуст.");
            }

            // Discarded on the server after every hit, so one disk produces at most one hologram.
            this.discard();
        }
    }
}
