// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    /** Keyed by the attribute value, so a DeferredHolder and a registry reference find the same entry. */
    private final Map<Attribute, AttributeInstance> instances;

    private AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = instances;
    }

    public static Builder builder() {
        return new Builder();
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    /** Fresh instances with the supplied base values, for one entity. */
    Map<Attribute, AttributeInstance> createInstances() {
        Map<Attribute, AttributeInstance> copy = new LinkedHashMap<>();
        for (AttributeInstance i : instances.values()) {
            copy.put(i.attribute.value(), new AttributeInstance(i.attribute, i.getBaseValue()));
        }
        return copy;
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            builder.put(attribute.value(), new AttributeInstance(attribute, value));
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(Map.copyOf(builder));
        }
    }
}
