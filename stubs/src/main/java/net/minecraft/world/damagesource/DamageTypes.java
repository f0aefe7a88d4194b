// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types used (registered by DamageSources).
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> FLY_INTO_WALL = create("fly_into_wall");
    ResourceKey<DamageType> MAGIC = create("magic");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    ResourceKey<DamageType> ARROW = create("arrow");
    ResourceKey<DamageType> THORNS = create("thorns");
    ResourceKey<DamageType> EXPLOSION = create("explosion");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }
}
