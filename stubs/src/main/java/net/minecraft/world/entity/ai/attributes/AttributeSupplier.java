// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    /** Keyed by the attribute value, so a DeferredHolder and a registry reference find the same entry. */
    private final Map<Attribute, AttributeInstance> instances;

    AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Map.copyOf(instances);
    }

    public static Builder builder() {
        return new Builder();
    }

    private AttributeInstance getAttributeInstance(Holder<Attribute> attribute) {
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        }
        return instance;
    }

    public double getValue(Holder<Attribute> attribute) {
        return getAttributeInstance(attribute).getValue();
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        return getAttributeInstance(attribute).getBaseValue();
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return instances.containsKey(attribute.value());
    }

    /** A fresh, independent instance carrying the supplied base value and modifiers; null when absent. */
    public AttributeInstance createInstance(Holder<Attribute> attribute) {
        AttributeInstance template = instances.get(attribute.value());
        if (template == null) return null;
        AttributeInstance copy = new AttributeInstance(template.getAttribute());
        copy.setBaseValue(template.getBaseValue());
        for (AttributeModifier m : template.getModifiers()) copy.addTransientModifier(m);
        return copy;
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();

        private AttributeInstance create(Holder<Attribute> attribute) {
            AttributeInstance instance = new AttributeInstance(attribute);
            builder.put(attribute.value(), instance);
            return instance;
        }

        public Builder add(Holder<Attribute> attribute) {
            create(attribute);
            return this;
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            create(attribute).setBaseValue(value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(builder);
        }
    }
}
