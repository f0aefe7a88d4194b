// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, combined with the vanilla formula.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<ResourceLocation> permanent = new java.util.HashSet<>();
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.value().getDefaultValue();
    }

    public Holder<Attribute> getAttribute() {
        return attribute;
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
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
        }
        return attribute.value().sanitizeValue(value);
    }

    public Set<AttributeModifier> getModifiers() {
        return Set.copyOf(modifiers.values());
    }

    public Collection<AttributeModifier> getModifiers(AttributeModifier.Operation operation) {
        return modifiers.values().stream().filter(m -> m.operation() == operation).toList();
    }

    public AttributeModifier getModifier(ResourceLocation id) {
        return modifiers.get(id);
    }

    public boolean hasModifier(ResourceLocation id) {
        return modifiers.containsKey(id);
    }

    /** Throws when a modifier with the same id is already present, like vanilla. */
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.id(), modifier);
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        addTransientModifier(modifier);
        permanent.add(modifier.id());
    }

    public void removeModifier(AttributeModifier modifier) {
        removeModifier(modifier.id());
    }

    public boolean removeModifier(ResourceLocation id) {
        permanent.remove(id);
        return modifiers.remove(id) != null;
    }

    public void removeModifiers() {
        modifiers.clear();
        permanent.clear();
    }

    /** Copies base value and permanent modifiers from another instance. */
    public void replaceFrom(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifiers.clear();
        this.permanent.clear();
        for (ResourceLocation id : other.permanent) {
            this.modifiers.put(id, other.modifiers.get(id));
            this.permanent.add(id);
        }
    }
}
