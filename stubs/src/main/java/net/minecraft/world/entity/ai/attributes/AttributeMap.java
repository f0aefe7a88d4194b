// Stand-in for Minecraft's AttributeMap: an entity's live attribute instances, made from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes;

    public AttributeMap(AttributeSupplier supplier) {
        this.attributes = supplier.createInstances();
    }

    /** The live instance, or null when the entity does not have the attribute. */
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return attributes.get(attribute.value());
    }

    /** Throws for an attribute the entity does not have, like vanilla. */
    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }
}
