/*
 * Sets the tooltip colours for a relic to constants: a brown border shading darker toward the
 * bottom, a near-black background, and a pair of greys for the name. The entity and stack
 * parameters go unused, so all stacks share this look.
 */
package com.prirotix.createrelicsplus.client.style;

import it.hurts.octostudios.octolib.util.OctoColor;
import it.hurts.sskirillss.relics.client.style.base.RelicStyle;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GearshiftTorqueBootsStyle extends RelicStyle {

    @Override
    public OctoColor getTopTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        // Colours are packed 0xAARRGGBB, so the border alpha FF is solid and the background alpha
        // F0 below is slightly transparent.
        return new OctoColor(0xFF714F40);
    }

    @Override
    public OctoColor getBottomTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xFF4A2C1E);
    }

    @Override
    public OctoColor getTopTooltipBackgroundColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xF0190E06);
    }

    @Override
    public OctoColor getBottomTooltipBackgroundColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xF00E0805);
    }

    @Override
    public List<OctoColor> getItemNameColors(LivingEntity entity, ItemStack stack) {
        return Arrays.asList(new OctoColor(0xFFDBDBDB), new OctoColor(0xFFB9B2B2));
    }
}
