/*
 * Gives a relic fixed tooltip colours: a brown border, darker at the bottom than at the top, a
 * near-black background, and two greys for the item name. None of the methods reads the entity or
 * the stack, so every stack looks the same.
 */
package com.prirotix.createrelicsplus.client.style;

import it.hurts.octostudios.octolib.util.OctoColor;
import it.hurts.sskirillss.relics.client.style.base.RelicStyle;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AllItemStyle extends RelicStyle {
    @Override
    public OctoColor getTopTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        // The colours are packed as 0xAARRGGBB, so the border is fully opaque while the background
        // below uses alpha F0 and is slightly see-through.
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
