/*
 * Renders the hologram entity as a see-through, blue-tinted player figure that wears its owner's
 * skin. render copies animation state onto the player model, turns on blending with a tinted
 * shader colour, and hands off to the living-entity renderer at full brightness. That renderer
 * takes its render type from getRenderType, which builds a translucent type from the same skin
 * texture. Afterwards the shader colour and blending are reset so that later draws are not tinted.
 */
package com.prirotix.createrelicsplus.client.renderer;

import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;

public class HologramProjectionRenderer extends LivingEntityRenderer<HologramProjectionEntity, PlayerModel<HologramProjectionEntity>> {
    public HologramProjectionRenderer(EntityRendererProvider.Context context) {
        // The false flag picks the wide-arm player model whatever the owner's skin is, and a
        // shadow radius of 0 means no shadow is drawn.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0F);
    }

    @Override
    public ResourceLocation getTextureLocation(HologramProjectionEntity entity) {
        // The owner's skin is used only when the owner is a Player; a null or non-player owner
        // falls back to the default skin.
        if (entity.getOwner() instanceof Player player) {
            return Minecraft.getInstance().getSkinManager()
                    .getInsecureSkin(player.getGameProfile()).texture();
        }

        return DefaultPlayerSkin.getDefaultTexture();
    }

    protected void renderHand(PoseStack poseStack, MultiBufferSource buffer, int packedLight, HologramProjectionEntity entity, HumanoidArm arm, float swingProgress, float equipProgress) {

    }

    @Override
    public void render(HologramProjectionEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The attack swing and the baby flag are copied from the entity so the model animates its
        // arm swing and scales for a baby entity.
        this.model.attackTime = entity.getAttackAnim(partialTicks);
        this.model.riding = false;
        this.model.young = entity.isBaby();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The RGBA multiplier keeps 40% of the red and 70% of the green, keeps all of the blue and
        // sets 40% opacity. Blending has to be on for that alpha to show.
        RenderSystem.setShaderColor(0.4F, 0.7F, 1.0F, 0.4F);

        // The packed light is replaced with full brightness, so the hologram looks the same in
        // dark and lit places.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, LightTexture.FULL_BRIGHT);
        // Restored to opaque white with blending off; otherwise every draw after this one would
        // inherit the tint and the blending.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.disableBlend();
    }

    @Override
    protected RenderType getRenderType(HologramProjectionEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation location = this.getTextureLocation(entity);
        // A translucent type lets the 0.4 alpha set above blend with what lies behind the figure.
        return RenderType.itemEntityTranslucentCull(location);
    }
}
