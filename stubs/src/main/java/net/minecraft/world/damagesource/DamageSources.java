// Stand-in for Minecraft's DamageSources: common damage sources; also registers the vanilla damage types and tags.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;

public class DamageSources {
    private static boolean typesRegistered;

    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        registerVanillaTypes();
        this.damageTypes = registryAccess.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    /** Registers the vanilla damage types and fills the minecraft: damage type tags, once. */
    public static synchronized void registerVanillaTypes() {
        if (typesRegistered) return;
        typesRegistered = true;
        Registry<DamageType> r = BuiltInRegistries.getOrCreate(Registries.DAMAGE_TYPE);
        TagKey<DamageType> armor = DamageTypeTags.BYPASSES_ARMOR;
        TagKey<DamageType> noKb = DamageTypeTags.NO_KNOCKBACK;
        TagKey<DamageType> fire = DamageTypeTags.IS_FIRE;
        type(r, DamageTypes.IN_FIRE, "inFire", 0.1F, fire, noKb);
        type(r, DamageTypes.ON_FIRE, "onFire", 0.0F, armor, fire, noKb);
        type(r, DamageTypes.LAVA, "lava", 0.1F, fire, noKb);
        type(r, DamageTypes.IN_WALL, "inWall", 0.0F, armor, noKb);
        type(r, DamageTypes.DROWN, "drown", 0.0F, armor, noKb);
        type(r, DamageTypes.STARVE, "starve", 0.0F, armor, noKb, DamageTypeTags.BYPASSES_EFFECTS);
        type(r, DamageTypes.FALL, "fall", 0.0F, armor, noKb, DamageTypeTags.IS_FALL);
        type(r, DamageTypes.FLY_INTO_WALL, "flyIntoWall", 0.0F, armor, noKb);
        type(r, DamageTypes.FELL_OUT_OF_WORLD, "outOfWorld", 0.0F, armor, noKb,
                DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypeTags.BYPASSES_RESISTANCE);
        type(r, DamageTypes.GENERIC, "generic", 0.0F, armor, noKb);
        type(r, DamageTypes.GENERIC_KILL, "genericKill", 0.0F, armor, noKb,
                DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypeTags.BYPASSES_RESISTANCE);
        type(r, DamageTypes.MAGIC, "magic", 0.0F, armor, noKb);
        type(r, DamageTypes.INDIRECT_MAGIC, "indirectMagic", 0.0F, armor);
        type(r, DamageTypes.WITHER, "wither", 0.0F, armor, noKb);
        type(r, DamageTypes.MOB_ATTACK, "mob", 0.1F);
        type(r, DamageTypes.PLAYER_ATTACK, "player", 0.1F);
        type(r, DamageTypes.ARROW, "arrow", 0.1F, DamageTypeTags.IS_PROJECTILE);
        type(r, DamageTypes.THROWN, "thrown", 0.1F, DamageTypeTags.IS_PROJECTILE);
        type(r, DamageTypes.THORNS, "thorns", 0.1F);
        type(r, DamageTypes.EXPLOSION, "explosion", 0.1F, DamageTypeTags.IS_EXPLOSION, noKb);
        type(r, DamageTypes.PLAYER_EXPLOSION, "explosion.player", 0.1F, DamageTypeTags.IS_EXPLOSION, noKb);
    }

    @SafeVarargs
    private static void type(Registry<DamageType> registry, ResourceKey<DamageType> key, String msgId, float exhaustion,
                             TagKey<DamageType>... tags) {
        DamageType type = registry.get(key.location());
        if (type == null) {
            type = new DamageType(msgId, exhaustion);
            Registry.register(registry, key.location(), type);
        }
        for (TagKey<DamageType> tag : tags) registry.addToTag(tag, type);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(holder(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(holder(key), entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(holder(key), directEntity, causingEntity);
    }

    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        return damageTypes.getHolderOrThrow(key);
    }

    public DamageSource inFire() {
        return source(DamageTypes.IN_FIRE);
    }

    public DamageSource onFire() {
        return source(DamageTypes.ON_FIRE);
    }

    public DamageSource lava() {
        return source(DamageTypes.LAVA);
    }

    public DamageSource inWall() {
        return source(DamageTypes.IN_WALL);
    }

    public DamageSource drown() {
        return source(DamageTypes.DROWN);
    }

    public DamageSource starve() {
        return source(DamageTypes.STARVE);
    }

    public DamageSource fall() {
        return source(DamageTypes.FALL);
    }

    public DamageSource flyIntoWall() {
        return source(DamageTypes.FLY_INTO_WALL);
    }

    public DamageSource fellOutOfWorld() {
        return source(DamageTypes.FELL_OUT_OF_WORLD);
    }

    public DamageSource generic() {
        return source(DamageTypes.GENERIC);
    }

    public DamageSource genericKill() {
        return source(DamageTypes.GENERIC_KILL);
    }

    public DamageSource magic() {
        return source(DamageTypes.MAGIC);
    }

    public DamageSource indirectMagic(Entity directEntity, Entity causingEntity) {
        return source(DamageTypes.INDIRECT_MAGIC, directEntity, causingEntity);
    }

    public DamageSource wither() {
        return source(DamageTypes.WITHER);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource thrown(Entity projectile, Entity owner) {
        return source(DamageTypes.THROWN, projectile, owner);
    }

    public DamageSource thorns(Entity entity) {
        return source(DamageTypes.THORNS, entity);
    }

    /** A player as the cause makes it a player explosion, like vanilla. */
    public DamageSource explosion(Entity directEntity, Entity causingEntity) {
        return source(causingEntity instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }

    public DamageSource explosion(Vec3 position) {
        return new DamageSource(holder(DamageTypes.EXPLOSION), position);
    }
}
