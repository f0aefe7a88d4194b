// Stand-in for Minecraft's DamageSources: the damage sources used; also registers their vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        // Unlike Minecraft, where damage types come from data packs, this stub registers its seven
        // types itself when constructed.
        registerVanillaTypes();
        this.damageTypes = registryAccess.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    /** Registers the damage types below once, with their membership of minecraft:bypasses_armor. */
    public static synchronized void registerVanillaTypes() {
        Registry<DamageType> r = BuiltInRegistries.getOrCreate(Registries.DAMAGE_TYPE);
        if (r.containsKey(DamageTypes.MAGIC.location())) return;
        type(r, DamageTypes.FLY_INTO_WALL, "flyIntoWall", true);
        type(r, DamageTypes.MAGIC, "magic", true);
        type(r, DamageTypes.MOB_ATTACK, "mob", false);
        type(r, DamageTypes.PLAYER_ATTACK, "player", false);
        type(r, DamageTypes.ARROW, "arrow", false);
        type(r, DamageTypes.THORNS, "thorns", false);
        type(r, DamageTypes.EXPLOSION, "explosion", false);
    }

    private static void type(Registry<DamageType> registry, ResourceKey<DamageType> key, String msgId, boolean bypassesArmor) {
        DamageType type = Registry.register(registry, key.location(), new DamageType(msgId));
        if (bypassesArmor) registry.addToTag(DamageTypeTags.BYPASSES_ARMOR, type);
    }

    private DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource flyIntoWall() {
        return source(DamageTypes.FLY_INTO_WALL, null, null);
    }

    public DamageSource magic() {
        return source(DamageTypes.MAGIC, null, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource arrow(Arrow arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource thorns(Entity entity) {
        return source(DamageTypes.THORNS, entity, entity);
    }

    public DamageSource explosion(Entity directEntity, Entity causingEntity) {
        // Always the explosion type here; Minecraft picks player_explosion when both entities are
        // given.
        return source(DamageTypes.EXPLOSION, directEntity, causingEntity);
    }
}
