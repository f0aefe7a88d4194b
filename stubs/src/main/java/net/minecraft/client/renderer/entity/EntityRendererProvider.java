// Stand-in for Minecraft's EntityRendererProvider: builds an entity renderer from the shared render context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Minecraft minecraft;

        // Stand-in ctor: the context of the given client.
        public Context(Minecraft minecraft) {
            this.minecraft = minecraft;
        }

        public ItemRenderer getItemRenderer() {
            return minecraft.getItemRenderer();
        }

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return minecraft.getEntityModels().bakeLayer(layer);
        }
    }
}
