package com.prirotix.createrelicsplus.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prirotix.createrelicsplus.registry.ModEffects;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the player once more in a zinc texture while the zinc statue effect is on, so the player
 * looks like a statue. Draws nothing otherwise.
 */
public class ZincStatueLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * The texture is mapped with the player model's UVs, so it must follow the player skin layout.
     */
    private static final ResourceLocation ZINC_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createrelicsplus", "textures/entity/zinc_statue.png"
    );

    public ZincStatueLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    /**
     * Runs each frame after the parent renderer has posed its model.
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Checked every frame, so the overlay appears and disappears as the client sees the effect
        // change.
        if (!player.hasEffect(ModEffects.ZINC_STATUE)) {
            return;
        }

        // The parent model is already posed for this frame, so the zinc copy lies exactly over
        // the skin.
        this.getParentModel().renderToBuffer(poseStack,
                buffer.getBuffer(RenderType.entityCutoutNoCull(ZINC_TEXTURE)),
                packedLight, OverlayTexture.NO_OVERLAY);
    }
}
