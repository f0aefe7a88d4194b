// Stand-in for Minecraft's DamageSource: a damage type plus the causing and direct entities.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    /** The entity responsible (the shooter for a projectile). */
    public Entity getEntity() {
        return causingEntity;
    }

    /** The entity that dealt the hit (the projectile itself for a projectile). */
    public Entity getDirectEntity() {
        return directEntity;
    }

    public String getMsgId() {
        return type.value().msgId();
    }

    /** Tag membership is kept in the damage type registry. */
    public boolean is(TagKey<DamageType> tag) {
        return BuiltInRegistries.getOrCreate(Registries.DAMAGE_TYPE).isInTag(tag, type.value());
    }
}
