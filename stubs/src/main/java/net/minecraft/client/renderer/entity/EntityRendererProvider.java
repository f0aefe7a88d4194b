// Stand-in for Minecraft's EntityRendererProvider: builds an entity renderer from the shared render context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What renderers are built with: the dispatcher, the item renderer, the model set and the font. */
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final ItemRenderer itemRenderer;
        private final EntityModelSet modelSet;
        private final Font font;

        public Context(EntityRenderDispatcher entityRenderDispatcher, ItemRenderer itemRenderer, EntityModelSet modelSet,
                       Font font) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.itemRenderer = itemRenderer;
            this.modelSet = modelSet;
            this.font = font;
        }

        /** Stand-in ctor: the context of the given client. */
        public Context(Minecraft minecraft) {
            this(minecraft.getEntityRenderDispatcher(), minecraft.getItemRenderer(), minecraft.getEntityModels(),
                    minecraft.font);
        }

        public EntityRenderDispatcher getEntityRenderDispatcher() {
            return entityRenderDispatcher;
        }

        public ItemRenderer getItemRenderer() {
            return itemRenderer;
        }

        public EntityModelSet getModelSet() {
            return modelSet;
        }

        /** Bakes a fresh ModelPart tree for the layer. */
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return modelSet.bakeLayer(layer);
        }

        public Font getFont() {
            return font;
        }
    }
}
