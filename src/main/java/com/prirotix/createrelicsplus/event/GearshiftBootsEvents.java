/*
 * Server-side event handlers for a curio boot item with a "torque_transmission" ability, which has
 * gear modes, and a "handbrake" ability. On each tick, for a server player wearing the boots, the
 * code measures horizontal ground speed from a per-player stored position and records it as an RPM
 * metric. It then sets a movement speed modifier by gear: gear 1 slows the player, and gear 3
 * speeds them up, hurts them when they sprint into a wall and grants experience. Crouching with
 * the handbrake on pushes nearby mobs, adds hidden regeneration and cancels horizontal motion. The
 * damage and knockback handlers look up the same curio and abilities to reduce damage (charging
 * armor durability) or cancel knockback.
 */
package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.item.GearshiftTorqueBootsItem;

import it.hurts.sskirillss.relics.api.relics.data.AbilitiesData;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber(modid = "createrelicsplus")
public class GearshiftBootsEvents {
    /**
     * One id for the speed modifier. Every path that keeps the boots active removes by this id
     * before adding, so the attribute never holds two boots modifiers, and taking the boots off or
     * losing the ability clears it.
     */
    private static final ResourceLocation BOOTS_SPEED_MOD = ResourceLocation.fromNamespaceAndPath("createrelicsplus", "boots_speed_bonus");
    /**
     * Last server-side position per player UUID, read and written only by onPlayerTick. It is
     * updated only on ticks that get past the mode check, so after a gap the next measured
     * distance covers the whole gap.
     */
    private static final Map<UUID, Vec3> LAST_POSITIONS = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Skips client-side ticks, so modifiers, effects and particles are applied only once, on
        // the server.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // findFirstCurio stops at the first stack that matches, so if more than one pair is worn,
        // only that one drives the abilities.
        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(serverPlayer)
                .flatMap(handler -> handler.findFirstCurio(stack -> stack.getItem() instanceof GearshiftTorqueBootsItem));

        AttributeInstance speedAttr = serverPlayer.getAttribute(Attributes.MOVEMENT_SPEED);

        // Without boots the modifier is stripped so the speed change ends as soon as they are
        // unequipped.
        if (curioOpt.isEmpty()) {
            if (speedAttr != null) speedAttr.removeModifier(BOOTS_SPEED_MOD);
            return;
        }

        // A NoSuchElementException from any step below silently ends this tick's handling, and the
        // steps that already ran keep their effect.
        try {
            SlotResult slotResult = curioOpt.get();
            ItemStack bootsStack = slotResult.stack();
            // This cast cannot fail, because the curio predicate only matched stacks of this item
            // type.
            GearshiftTorqueBootsItem bootsItem = (GearshiftTorqueBootsItem) bootsStack.getItem();

            RelicData relicData = bootsItem.getRelicData(serverPlayer, bootsStack);
            if (relicData == null) return;

            AbilitiesData abilitiesData = relicData.getAbilitiesData();
            AbilityData transmissionAbility = abilitiesData.getAbilityData("torque_transmission");
            AbilityData handbrakeAbility = abilitiesData.getAbilityData("handbrake");

            // If the ability is missing or unusable, the speed modifier is removed and handbrake
            // effects are skipped too, even if the handbrake itself could be used.
            if (transmissionAbility == null || !transmissionAbility.canPlayerUse(serverPlayer)) {
                if (speedAttr != null) speedAttr.removeModifier(BOOTS_SPEED_MOD);
                return;
            }

            String currentMode = transmissionAbility.getMode();
            // An empty mode returns before the modifier is touched, so whatever modifier the
            // previous tick set stays in place.
            if (currentMode.isEmpty()) return;

            // Physics: Ground speed calculation for RPM
            // The client moves the player, so the server's own motion stays near zero; the speed
            // is the distance moved since the last tick, 0 on the first.
            Vec3 lastPosition = LAST_POSITIONS.put(serverPlayer.getUUID(), serverPlayer.position());
            // Example: moving 0.3 on x and 0.4 on z since the last tick gives a horizontal speed
            // of 0.5.
            Vec3 velocity = lastPosition == null ? Vec3.ZERO : serverPlayer.position().subtract(lastPosition);
            double horizontalSpeed = Math.sqrt(velocity.x * velocity.x + velocity.z * velocity.z);
            // That 0.5 becomes 250 RPM on the ground. In the air the value is forced to 0,
            // whatever the speed.
            double currentRPM = serverPlayer.onGround() ? (horizontalSpeed * 500.0) : 0.0;
            // The metric is rewritten every tick, so it always shows the most recent tick's speed.
            transmissionAbility.getStatisticData().getMetricData("current_movement_rpm").setValue(currentRPM);

            // Handbrake logic check
            boolean isHandbrakeActive = handbrakeAbility != null
                    && handbrakeAbility.canPlayerUse(serverPlayer)
                    && "on".equals(handbrakeAbility.getMode())
                    && serverPlayer.isCrouching();

            // --- HANDBRAKE LOGIC (SHIFT) ---
            if (isHandbrakeActive) {
                // If player is SPRINTING and hits the gas
                if (serverPlayer.isSprinting() && horizontalSpeed > 0.15) {
                    // Emergency braking visuals
                    serverPlayer.serverLevel().sendParticles(ParticleTypes.CRIT, serverPlayer.getX(), serverPlayer.getY() + 0.2, serverPlayer.getZ(), 15, 0.4, 0.1, 0.4, 0.1);

                    // Knockback nearby living entities during sprint-drag
                    AABB area = serverPlayer.getBoundingBox().inflate(4.0);
                    // Passing null as the excluded entity means the player is in this list too,
                    // which is why the loop checks for self. The box reaches 4 blocks past the
                    // player's hitbox on every side.
                    List<Entity> targets = serverPlayer.level().getEntities(null, area);
                    for (Entity entity : targets) {
                        if (entity instanceof LivingEntity livingEntity) {
                            if (livingEntity != serverPlayer) {
                                double xRatio = livingEntity.getX() - serverPlayer.getX();
                                double zRatio = livingEntity.getZ() - serverPlayer.getZ();
                                // knockback moves an entity opposite to the direction it is given,
                                // so passing the negated offset pushes the target away from the
                                // player. Example: a target 2 blocks along +x gets -2, and the
                                // motion points toward +x.
                                livingEntity.knockback(0.8f, -xRatio, -zRatio);
                            }
                        }
                    }
                }

                // Hidden regeneration while the handbrake is held. Level 0 heals when 50 ticks
                // remain, so a new 50-tick effect is added only once the last one has run out.
                if (!serverPlayer.hasEffect(MobEffects.REGENERATION)) {
                    serverPlayer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 50, 0, false, false, false));
                }

                // Spark particles to indicate active handbrake state
                if (serverPlayer.tickCount % 5 == 0) {
                    // Every 5th tick, about 4 times a second at 20 ticks per second.
                    serverPlayer.serverLevel().sendParticles(ParticleTypes.ELECTRIC_SPARK, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), 2, 0.1, 0.0, 0.1, 0.01);
                }
            }

            // --- MODE SPEED AND VISUALS ---
            if (speedAttr != null) {
                // Removing and re-adding every tick means a level change applies at once. Any mode
                // other than gear_1 or gear_3 ends up with no modifier.
                speedAttr.removeModifier(BOOTS_SPEED_MOD);
                if ("gear_1".equals(currentMode)) {
                    // ADD_MULTIPLIED_BASE scales the base value. With a base of 0.1, -0.30
                    // subtracts 0.03, before any other modifiers.
                    speedAttr.addTransientModifier(new AttributeModifier(BOOTS_SPEED_MOD, -0.30, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
                } else if ("gear_3".equals(currentMode)) {
                    int level = transmissionAbility.getLevel();
                    // Level 0 gives +10% of base speed, and level 2 gives 0.10 + 0.20 = +30%.
                    double speedBonus = 0.10 + (level * 0.10);
                    speedAttr.addTransientModifier(new AttributeModifier(BOOTS_SPEED_MOD, speedBonus, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
                }
            }

            // Exhaust smoke only while sprinting in gear 1, on every 4th tick.
            if ("gear_1".equals(currentMode) && serverPlayer.isSprinting() && serverPlayer.tickCount % 4 == 0) {
                serverPlayer.serverLevel().sendParticles(ParticleTypes.SMOKE, serverPlayer.getX(), serverPlayer.getY() + 0.1, serverPlayer.getZ(), 1, 0.1, 0.0, 0.1, 0.01);
            }

            // --- HIGH GEAR COLLISION DETECTOR ---
            if ("gear_3".equals(currentMode)) {
                if (serverPlayer.isSprinting()) {
                    Vec3 look = serverPlayer.getLookAngle();
                    // The probe point is 0.6 blocks ahead along the look vector. Its horizontal
                    // parts shrink as the player looks up or down, so a steep pitch brings the
                    // probe closer.
                    double checkX = serverPlayer.getX() + look.x * 0.6;
                    double checkZ = serverPlayer.getZ() + look.z * 0.6;

                    // Проверка на уровне ног и головы
                    BlockPos legBarrierPos = BlockPos.containing(checkX, serverPlayer.getY() + 0.1, checkZ);
                    // Only blocks whose collision shape is a full cube count. Partial shapes such
                    // as slabs are caught only through horizontalCollision.
                    boolean hasWallAtLegs = serverPlayer.level().getBlockState(legBarrierPos).isCollisionShapeFullBlock(serverPlayer.level(), legBarrierPos);

                    // A second probe at head height catches walls with a gap below, which the leg
                    // probe misses.
                    BlockPos headBarrierPos = BlockPos.containing(checkX, serverPlayer.getY() + 1.2, checkZ);
                    boolean hasWallAtHead = serverPlayer.level().getBlockState(headBarrierPos).isCollisionShapeFullBlock(serverPlayer.level(), headBarrierPos);

                    // Урон при столкновении со стеной на уровне ног или головы
                    if (serverPlayer.horizontalCollision || hasWallAtLegs || hasWallAtHead) {
                        // The check runs every tick, so each tick spent sprinting into a wall in
                        // gear 3 tries to deal 2 damage again.
                        serverPlayer.hurt(serverPlayer.damageSources().flyIntoWall(), 2.0f);
                        serverPlayer.setDeltaMovement(Vec3.ZERO);
                        // Marks the player so the zeroed motion is sent to the client, which does
                        // the actual moving.
                        serverPlayer.hurtMarked = true;

                        serverPlayer.serverLevel().sendParticles(ParticleTypes.CRIT, serverPlayer.getX(), serverPlayer.getY() + 0.5, serverPlayer.getZ(), 8, 0.2, 0.2, 0.2, 0.1);
                    }
                }

                if (serverPlayer.isSprinting() && serverPlayer.tickCount % 100 == 0) {
                    // While sprinting in gear 3, this grants 1 experience to torque_transmission
                    // on every 100th tick, about once every 5 seconds.
                    relicData.getLevelingData().addExperience("torque_transmission", "torque_transmission", 1.0);
                }
            }

            // Lock horizontal movement if handbrake is held (dragging effect)
            if (isHandbrakeActive) {
                // Runs after every other step, so the knockback, particles and gear 3 wall check
                // above still saw the real sprint speed; only the horizontal motion is zeroed, so
                // falling and jumping still work while the handbrake is held. hurtMarked sends
                // the new motion to the client, which moves the player.
                serverPlayer.setDeltaMovement(0, serverPlayer.getDeltaMovement().y, 0);
                serverPlayer.hurtMarked = true;
            }

        } catch (NoSuchElementException ignored) {}
    }

    /**
     * Changes damage to a server player wearing the boots. The handbrake is checked first, so gear
     * 1's knockback and reduction apply only when the handbrake is not engaged.
     */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(serverPlayer)
                .flatMap(handler -> handler.findFirstCurio(stack -> stack.getItem() instanceof GearshiftTorqueBootsItem));

        if (curioOpt.isEmpty()) return;

        try {
            SlotResult slotResult = curioOpt.get();
            ItemStack bootsStack = slotResult.stack();
            GearshiftTorqueBootsItem bootsItem = (GearshiftTorqueBootsItem) bootsStack.getItem();

            RelicData relicData = bootsItem.getRelicData(serverPlayer, bootsStack);
            if (relicData == null) return;

            AbilityData transmissionAbility = relicData.getAbilitiesData().getAbilityData("torque_transmission");
            AbilityData handbrakeAbility = relicData.getAbilitiesData().getAbilityData("handbrake");

            // Unlike the knockback handler, an unusable transmission ability here also turns off
            // the handbrake's damage reduction.
            if (transmissionAbility == null || !transmissionAbility.canPlayerUse(serverPlayer)) return;

            boolean isGear1 = "gear_1".equals(transmissionAbility.getMode());
            boolean isHandbrakeActive = handbrakeAbility != null
                    && handbrakeAbility.canPlayerUse(serverPlayer)
                    && "on".equals(handbrakeAbility.getMode())
                    && serverPlayer.isCrouching();

            if (isHandbrakeActive) {
                // --- HANDBRAKE MODE ---
                float originalAmount = event.getAmount();
                // The handbrake cuts damage by a flat 40%, whatever the ability level.
                event.setAmount(originalAmount * 0.6f);

                float absorbedDamage = originalAmount * 0.4f;
                // The absorbed 40% becomes durability cost, with a floor of 1. Example: 10 damage
                // means 6 taken and 4 durability lost on each of the three slots. A 1-damage hit
                // rounds 0.4 to 0, which the floor lifts to 1.
                int durabilityCost = Math.max(1, Math.round(absorbedDamage));
                // Boots are not charged; only head, chest and legs items lose durability.
                serverPlayer.getItemBySlot(EquipmentSlot.HEAD).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.HEAD);
                serverPlayer.getItemBySlot(EquipmentSlot.CHEST).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.CHEST);
                serverPlayer.getItemBySlot(EquipmentSlot.LEGS).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.LEGS);

            } else if (isGear1) {
                // getEntity is the entity responsible for the damage, so for a projectile hit it
                // is the shooter, not the projectile.
                Entity attacker = event.getSource().getEntity();
                if (attacker instanceof LivingEntity livingEntity) {
                    if (livingEntity != serverPlayer) {

                        // --- KNOCKBACK MOD ---
                        int level = transmissionAbility.getLevel();
                        // At level 2 the strength is 0.25 + 0.10 = 0.35.
                        float knockbackStrength = 0.25f + (level * 0.05f);

                        double xRatio = livingEntity.getX() - serverPlayer.getX();
                        double zRatio = livingEntity.getZ() - serverPlayer.getZ();
                        // As with the handbrake push, the negated offset sends the attacker away
                        // from the player.
                        livingEntity.knockback(knockbackStrength, -xRatio, -zRatio);

                        // --- REDUCTION & DURABILITY ---
                        float damageReduction = 0.1f + (level * 0.05f);
                        float originalAmount = event.getAmount();
                        // At level 2 the reduction is 0.1 + 0.1 = 0.2, so 10 damage becomes 8.
                        event.setAmount(originalAmount * (1.0f - damageReduction));

                        float absorbedDamage = originalAmount * damageReduction;
                        // The same rounding and floor as the handbrake: 2 absorbed damage costs 2
                        // durability per slot, and any smaller share costs at least 1.
                        int durabilityCost = Math.max(1, Math.round(absorbedDamage));
                        serverPlayer.getItemBySlot(EquipmentSlot.HEAD).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.HEAD);
                        serverPlayer.getItemBySlot(EquipmentSlot.CHEST).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.CHEST);
                        serverPlayer.getItemBySlot(EquipmentSlot.LEGS).hurtAndBreak(durabilityCost, serverPlayer, EquipmentSlot.LEGS);

                        serverPlayer.serverLevel().sendParticles(ParticleTypes.ELECTRIC_SPARK, serverPlayer.getX(), serverPlayer.getY() + 0.5, serverPlayer.getZ(), 5, 0.2, 0.2, 0.2, 0.1);
                    }
                }
            }
        } catch (NoSuchElementException ignored) {}
    }

    /**
     * Cancels all knockback on the player while gear 1 is selected or the handbrake is engaged.
     * Unlike the damage handler, gear 1 needs no living attacker here.
     */
    @SubscribeEvent
    public static void onPlayerKnockback(LivingKnockBackEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        Optional<SlotResult> curioOpt = CuriosApi.getCuriosInventory(serverPlayer)
                .flatMap(handler -> handler.findFirstCurio(stack -> stack.getItem() instanceof GearshiftTorqueBootsItem));

        if (curioOpt.isEmpty()) return;

        try {
            SlotResult slotResult = curioOpt.get();
            ItemStack bootsStack = slotResult.stack();
            GearshiftTorqueBootsItem bootsItem = (GearshiftTorqueBootsItem) bootsStack.getItem();
            RelicData relicData = bootsItem.getRelicData(serverPlayer, bootsStack);

            if (relicData == null) return;

            AbilitiesData abilitiesData = relicData.getAbilitiesData();
            AbilityData transmissionAbility = abilitiesData.getAbilityData("torque_transmission");
            AbilityData handbrakeAbility = abilitiesData.getAbilityData("handbrake");

            // Each condition is checked on its own, so the handbrake can cancel knockback here
            // even when the transmission ability is missing or unusable.
            boolean isGear1 = transmissionAbility != null && transmissionAbility.canPlayerUse(serverPlayer) && "gear_1".equals(transmissionAbility.getMode());
            boolean isHandbrakeActive = handbrakeAbility != null && handbrakeAbility.canPlayerUse(serverPlayer) && "on".equals(handbrakeAbility.getMode()) && serverPlayer.isCrouching();

            if (isGear1 || isHandbrakeActive) event.setCanceled(true);
        } catch (NoSuchElementException ignored) {}
    }
}
