// Stand-in for Minecraft's MobEffect: category, colour, per-tick work and attribute modifiers scaled by amplifier.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Holder<Attribute>, ModifierTemplate> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    /** Whether applyEffectTick runs on a tick with this remaining duration. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    /** Per-tick work; returning false removes the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new ModifierTemplate(id, amount, operation));
        return this;
    }

    public void addAttributeModifiers(AttributeMap attributes, int amplifier) {
        for (Map.Entry<Holder<Attribute>, ModifierTemplate> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(e.getKey());
            if (instance != null) {
                ModifierTemplate t = e.getValue();
                instance.removeModifier(t.id());
                instance.addPermanentModifier(new AttributeModifier(t.id(), t.amount() * (amplifier + 1), t.operation()));
            }
        }
    }

    public void removeAttributeModifiers(AttributeMap attributes) {
        for (Map.Entry<Holder<Attribute>, ModifierTemplate> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue().id());
        }
    }

    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return key == null ? "effect.unregistered" : "effect." + key.getNamespace() + "." + key.getPath();
    }

    private record ModifierTemplate(ResourceLocation id, double amount, AttributeModifier.Operation operation) {
    }
}
