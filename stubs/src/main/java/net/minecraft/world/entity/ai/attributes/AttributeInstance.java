// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, combined with the vanilla formula.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        this.baseValue = value;
    }

    /** (base + sum ADD_VALUE) * (1 + sum ADD_MULTIPLIED_BASE) * prod(1 + ADD_MULTIPLIED_TOTAL), then clamped. */
    public double getValue() {
        double base = baseValue;
        double multiplyBase = 1.0;
        double multiplyTotal = 1.0;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.operation()) {
                case ADD_VALUE -> base += m.amount();
                case ADD_MULTIPLIED_BASE -> multiplyBase += m.amount();
                case ADD_MULTIPLIED_TOTAL -> multiplyTotal *= 1.0 + m.amount();
            }
        }
        return attribute.value().sanitizeValue(base * multiplyBase * multiplyTotal);
    }

    /** Throws when a modifier with the same id is already present, like vanilla. */
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public boolean removeModifier(ResourceLocation id) {
        return modifiers.remove(id) != null;
    }
}
