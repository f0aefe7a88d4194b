// Stand-in for Minecraft's MeshDefinition: the root of an unbaked model.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(0, PartPose.offset(0f, 0f, 0f));

    public PartDefinition getRoot() {
        return root;
    }
}
