/*
 * Defines a stationary decoy mob with a server-timed lifetime that pulls nearby monsters onto
 * itself. The owner's UUID lives in synced entity data, so clients and reloaded worlds can resolve
 * the owner lazily through getOwner. Lifetime, taunt radius and the entanglement flag are plain
 * fields written to and read from save NBT. On each server tick aiStep counts the lifetime down.
 * At zero it unregisters a player owner's projection, sets a short cooldown on a held matrix item
 * and discards itself. A target goal re-aims monsters in range at the hologram, and travel zeroes
 * all motion.
 */
package com.prirotix.createrelicsplus.entity;

import com.prirotix.createrelicsplus.item.ProjectionMatrixItem;
import com.prirotix.createrelicsplus.registry.ModEntities;
import com.prirotix.createrelicsplus.registry.ProjectionManager;
import com.mojang.logging.LogUtils;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class HologramProjectionEntity extends PathfinderMob {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Synced so the client copy knows its owner. It stays empty until the server constructor or
     * save loading sets it.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.defineId(
            HologramProjectionEntity.class, EntityDataSerializers.OPTIONAL_UUID);

    /**
     * Cached owner. It is null after loading and on clients until getOwner resolves it from
     * OWNER_UUID.
     */
    private LivingEntity owner;
    /**
     * Remaining lifetime in ticks. The 300 default applies when the type constructor runs without
     * save data, which is about 15 seconds at 20 ticks per second.
     */
    private int ticksLeft = 300;
    private double agroRadius = 12.0;
    private boolean entanglementEnabled = false;

    // Конструктор, используемый типом сущности при создании и загрузке
    public HologramProjectionEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    // Кастомный конструктор для сервера
    public HologramProjectionEntity(Level level, LivingEntity owner, int duration, double agroRadius, boolean entanglementEnabled) {
        super(ModEntities.HOLOGRAM_PROJECTION.get(), level);
        this.owner = owner;
        this.ticksLeft = duration;
        this.agroRadius = agroRadius;
        this.entanglementEnabled = entanglementEnabled;
        // owner must be non-null because its UUID is read here. The UUID is what survives saving
        // and syncing, not the cached reference.
        this.entityData.set(OWNER_UUID, Optional.of(owner.getUUID()));
        if (!level.isClientSide) {
            LOGGER.info("[HologramEntity] Инициализирована голограмма для {}. Время жизни: {} тиков, Радиус таунта: {}", 
                        owner.getScoreboardName(), duration, agroRadius);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Runs inside the super constructor, so the key exists before the custom constructor sets
        // it.
        builder.define(OWNER_UUID, Optional.empty());
    }

    public Optional<UUID> getOwnerUUID() {
        return this.entityData.get(OWNER_UUID);
    }

    /**
     * Resolves the owner lazily and caches it. On the client only players can be found. On the
     * server any loaded entity with that UUID is tried first, then the player list. It returns
     * null while the UUID is empty or the owner is not loaded, and since null is not a cached
     * result, the next call retries.
     */
    public LivingEntity getOwner() {
        if (this.owner == null) {
            Optional<UUID> uuidOpt = getOwnerUUID();
            if (uuidOpt.isPresent()) {
                UUID uuid = uuidOpt.get();
                if (this.level().isClientSide) {
                    this.owner = this.level().getPlayerByUUID(uuid);
                } else if (this.level() instanceof ServerLevel serverLevel) {
                    this.owner = (LivingEntity) serverLevel.getEntity(uuid);
                    if (this.owner == null) {
                        this.owner = serverLevel.getPlayerByUUID(uuid);
                    }
                }
            }
        }
        return this.owner;
    }

    @Override
    protected void registerGoals() {
        // Добавляем цель, переманивающую монстров на голограмму
        this.targetSelector.addGoal(1, new HologramTauntGoal(this));
    }

    /**
     * Zero movement speed keeps pathfinding from moving it, and full knockback resistance keeps
     * hits from pushing it. With 20 health it can still be destroyed before its time runs out.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Lifetime is counted only on the server. The client copy goes away when the server
        // discards the entity.
        if (!this.level().isClientSide) {
            this.ticksLeft--;

            LivingEntity currentOwner = getOwner();

            // The counter is decremented before this check, so a hologram created with duration
            // 300 is discarded on its 300th server tick.
            if (this.ticksLeft <= 0) {
                LOGGER.info("[HologramEntity] Время жизни голограммы (ID: {}) истекло. Удаление сущности.", this.getId());
                if (currentOwner instanceof Player player) {
                    ProjectionManager.unregisterProjection(player);
                    ItemStack mainItem = player.getMainHandItem();
                    // Only a matrix stack in the owner's main hand gets the cooldown. For example,
                    // expiry at game time 1000 makes it ready at 1040.
                    if (mainItem.getItem() instanceof ProjectionMatrixItem) {
                        CustomData.update(DataComponents.CUSTOM_DATA, mainItem, tag -> {
                            tag.putLong("ProjectionCooldownReady", this.level().getGameTime() + 40L); // Короткий кулдаун после исчезновения
                        });
                    }
                }
                this.discard();
            }
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("TicksLeft", this.ticksLeft);
        tag.putDouble("AgroRadius", this.agroRadius);
        tag.putBoolean("Entanglement", this.entanglementEnabled);
        // The owner key is written only when a UUID is present. Loading puts it back into synced
        // data, and getOwner re-resolves the owner field from it.
        getOwnerUUID().ifPresent(uuid -> tag.putUUID("Owner", uuid));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Each field is overwritten only when its key exists, so missing keys keep the field
        // defaults.
        if (tag.contains("TicksLeft")) this.ticksLeft = tag.getInt("TicksLeft");
        if (tag.contains("AgroRadius")) this.agroRadius = tag.getDouble("AgroRadius");
        if (tag.contains("Entanglement")) this.entanglementEnabled = tag.getBoolean("Entanglement");
        if (tag.hasUUID("Owner")) this.entityData.set(OWNER_UUID, Optional.of(tag.getUUID("Owner")));
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // ПОЛНАЯ ИММУНИТЕТНОСТЬ К УРОНУ ОТ ВЛАДЕЛЬЦА
        if (source.getEntity() != null && source.getEntity() == this.getOwner()) {
            // Returning false cancels the hit entirely, so the owner cannot break its own decoy.
            // Damage with no causing entity still goes through.
            return false;
        }
        
        if (!this.level().isClientSide) {
            LOGGER.info("[HologramEntity] Голограмма получила {} урона от источника '{}'. Текущее здоровье: {}/{}", 
                        amount, source.getMsgId(), this.getHealth() - amount, this.getMaxHealth());
        }
        return super.hurt(source, amount);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // Полная обрезка физики Vanilla-движения перемещений ИИ и гравитации
        if (this.isControlledByLocalInstance()) {
            // Velocity is cleared only on the side that simulates this entity. super.travel still
            // runs with a zero input vector on both sides.
            this.setDeltaMovement(Vec3.ZERO);
        }
        super.travel(Vec3.ZERO);
    }
    
    public boolean isEntanglementEnabled() {
        return entanglementEnabled;
    }
    
    public double getAgroRadius() {
        return agroRadius;
    }

    // Кастомная цель для привлечения мобов
    private static class HologramTauntGoal extends Goal {
        /**
         * canUse always returns true, so this goal runs whenever the target selector allows it.
         */
        private final HologramProjectionEntity hologram;

        public HologramTauntGoal(HologramProjectionEntity hologram) {
            this.hologram = hologram;
            // The TARGET flag places it among target-selection goals rather than movement goals.
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            return true;
        }

        @Override
        public void tick() {
            double radius = hologram.getAgroRadius();
            // The search area is the hologram's bounds grown by the radius on every axis, which
            // makes a box, not a sphere. With radius 12 it reaches 12 blocks past each face,
            // including into the diagonal corners.
            AABB area = hologram.getBoundingBox().inflate(radius, radius, radius);
            
            List<Monster> nearbyMonsters = hologram.level().getEntitiesOfClass(Monster.class, area);
            for (Monster monster : nearbyMonsters) {
                // Monsters already targeting the hologram are skipped, so the log fires only on a
                // switch. Every other monster in range is retargeted no matter what it was
                // chasing.
                if (monster.getTarget() != hologram) {
                    if (!hologram.level().isClientSide) {
                        LOGGER.info("[HologramTaunt] Голограмма успешно отвлекла моба {} на себя.", monster.getScoreboardName());
                    }
                    monster.setTarget(hologram);
                }
            }
        }
    }
}
