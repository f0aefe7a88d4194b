/*
 * Supplies a relic's tooltip colours as constants: a brown border, darker at its bottom edge, a
 * near-black background and two greys for the item name. Every method ignores the entity and the
 * stack it receives, so each stack is styled the same way.
 */
package com.prirotix.createrelicsplus.client.style;

import it.hurts.octostudios.octolib.util.OctoColor;
import it.hurts.sskirillss.relics.client.style.base.RelicStyle;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SailclothCapeStyle extends RelicStyle {

    @Override
    public OctoColor getTopTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        // Packed as 0xAARRGGBB, so the FF alpha makes the border opaque, while the background
        // below uses F0 and lets a little show through.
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
        return Arrays.asList(
                new OctoColor(0xFFDBDBDB),
                new OctoColor(0xFFB9B2B2)
        );
    }
}
