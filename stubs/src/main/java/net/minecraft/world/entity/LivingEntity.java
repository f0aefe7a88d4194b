// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, the hurt/knockback/death events, travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    /** Keyed by the effect value, so holders of any kind wrapping the same effect meet. */
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    public int deathTime;
    public int hurtTime;
    public float yHeadRot;
    public float xxa;
    public float zza;
    private ItemStack useItem = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        // No LivingHealEvent is posted here, unlike NeoForge's heal, so listeners cannot change or
        // cancel the amount.
        if (health > 0.0F) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    public boolean isBaby() {
        return false;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    /** Adds the effect or merges it into the running one (see MobEffectInstance.update). */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance existing = activeEffects.putIfAbsent(instance.getEffect().value(), instance);
        return existing == null || existing.update(instance);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value()) != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
    }

    /** Raising a shield counts as blocking. */
    public boolean isBlocking() {
        // Any shield in use counts at once here; vanilla also needs the shield to have been raised
        // for a few ticks first.
        return useItem.is(Items.SHIELD);
    }

    /** No swing animation here. */
    public float getAttackAnim(float partialTick) {
        return 0.0F;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // This stub always gives false, whereas vanilla's gives true for an entity flagged
        // invulnerable unless the source bypasses invulnerability.
        return false;
    }

    /**
     * LivingIncomingDamageEvent (cancel -> false) -> armour unless the source bypasses it -> LivingDamageEvent.Pre ->
     * health drops -> LivingDamageEvent.Post -> knockback from the source's entity -> at health <= 0, die.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike vanilla, this stub has no invulnerability window after a hit, no shield blocking
        // and no resistance or absorption. Every call that passes these guards and the incoming
        // event deals damage.
        if (level().isClientSide || isRemoved() || health <= 0.0F || isInvulnerableTo(source)) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled() || incoming.getAmount() <= 0.0F) return false;
        float damage = incoming.getAmount();
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            damage = CombatRules.getDamageAfterAbsorb(this, damage, source,
                    (float) Math.floor(getAttributeValue(Attributes.ARMOR)), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        }
        float dealt = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount, damage)).getNewDamage();
        if (dealt > 0.0F) setHealth(health - dealt);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, dealt));
        hurtTime = 10;
        Entity from = source.getDirectEntity();
        if (from != null) knockback(0.4, from.getX() - getX(), from.getZ() - getZ());
        if (health <= 0.0F) die(source);
        return true;
    }

    /** LivingKnockBackEvent first (cancel -> nothing); then the formula of standins.md. */
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
        if (event.isCanceled()) return;
        double s = event.getStrength() * (1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        if (s <= 0.0) return;
        Vec3 old = getDeltaMovement();
        Vec3 push = new Vec3(event.getRatioX(), 0.0, event.getRatioZ()).normalize().scale(s);
        setDeltaMovement(old.x / 2.0 - push.x, onGround() ? Math.min(0.4, old.y / 2.0 + s) : old.y, old.z / 2.0 - push.z);
    }

    /** LivingDeathEvent (cancel -> stays alive); otherwise dead, and removed unless it is a player. */
    public void die(DamageSource source) {
        if (isRemoved() || dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        // The stub removes the entity at once and drops nothing. Vanilla drops loot and keeps the
        // body for the death animation, removing it only after 20 ticks of deathTime.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) remove(RemovalReason.KILLED);
    }

    /** Fire, hurt time and effects, then aiStep. */
    @Override
    public void tick() {
        baseTick();
        if (hurtTime > 0) hurtTime--;
        if (health <= 0.0F) deathTime++;
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) activeEffects.remove(instance.getEffect().value(), instance);
        }
        aiStep();
    }

    /** Server AI (serverAiStep), then travel with the movement input. */
    public void aiStep() {
        if (isControlledByLocalInstance() && health > 0.0F) serverAiStep();
        travel(new Vec3(xxa, 0.0, zza));
    }

    protected void serverAiStep() {
    }

    /**
     * Walking: the input turns into motion (MOVEMENT_SPEED on the ground), the entity moves, then gravity (at most
     * 0.01 while falling with slow falling, which also clears the fall distance) and friction.
     */
    public void travel(Vec3 input) {
        // Only walking on land is modelled; the water, lava and elytra branches of vanilla's
        // travel are absent.
        double gravity = getDefaultGravity();
        if (getDeltaMovement().y <= 0.0 && hasEffect(MobEffects.SLOW_FALLING)) {
            gravity = 0.01;
            fallDistance = 0.0F;
        }
        float friction = onGround() ? 0.6F * 0.91F : 0.91F;
        if (input.lengthSqr() > 1.0E-7) {
            double speed = onGround() ? getAttributeValue(Attributes.MOVEMENT_SPEED) * (0.21600002F / (friction * friction * friction)) : 0.02;
            Vec3 v = (input.lengthSqr() > 1.0 ? input.normalize() : input).scale(speed);
            double sin = Math.sin(Math.toRadians(getYRot()));
            double cos = Math.cos(Math.toRadians(getYRot()));
            setDeltaMovement(getDeltaMovement().add(v.x * cos - v.z * sin, 0.0, v.z * cos + v.x * sin));
        }
        move(getDeltaMovement());
        Vec3 m = getDeltaMovement();
        double y = !onGround() || m.y > 0.0 ? m.y - gravity : m.y;
        setDeltaMovement(m.x * friction, y * 0.98, m.z * friction);
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }
}
