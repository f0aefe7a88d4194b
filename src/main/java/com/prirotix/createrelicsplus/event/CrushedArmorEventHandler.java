package com.prirotix.createrelicsplus.event;

import com.prirotix.createrelicsplus.registry.ModEffects;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Listens to game events for entities carrying the Crushed Armor effect and cuts the armor that
 * counts against incoming hits.
 */
@EventBusSubscriber(modid = "createrelicsplus")
public class CrushedArmorEventHandler {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        LivingEntity entity = event.getEntity();
        if (entity.hasEffect(ModEffects.CRUSHED_ARMOR)) {
            DamageSource source = event.getSource();
            // Damage that bypasses armor would gain nothing from halved armor, so it is left
            // untouched.
            if (source.is(DamageTypeTags.BYPASSES_ARMOR)) return;

            // The damage so far is scaled by how much more half the target's armor lets through
            // than its full armor, so the other reductions already in it are kept.
            float baseDamage = event.getOriginalDamage();
            float armor = (float) entity.getAttributeValue(Attributes.ARMOR);
            float toughness = (float) entity.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

            // Уменьшаем эффективную броню вдвое
            float halvedArmor = armor / 2.0f;

            // Вычисляем урон после уменьшенной брони через стандартную формулу
            float finalDamage = CombatRules.getDamageAfterAbsorb(entity, baseDamage, source, halvedArmor, toughness);
            float fullArmorDamage = CombatRules.getDamageAfterAbsorb(entity, baseDamage, source, armor, toughness);

            if (fullArmorDamage > 0) event.setNewDamage(event.getNewDamage() * finalDamage / fullArmorDamage);
        }
    }
}
