/*
 * Styles a relic's tooltip with fixed colours: a brown border darker at the bottom, a near-black
 * background and two greys for the name. Each method ignores its entity and stack arguments, so
 * the colours never change from one stack to another.
 */
package com.prirotix.createrelicsplus.client.style;

import it.hurts.octostudios.octolib.util.OctoColor;
import it.hurts.sskirillss.relics.client.style.base.RelicStyle;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class inductionheatingcoreStyle extends RelicStyle {

    @Override
    public OctoColor getTopTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        // Packed as 0xAARRGGBB: alpha FF keeps the border solid, and the background's F0 alpha
        // lets a little of what lies behind show through.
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
