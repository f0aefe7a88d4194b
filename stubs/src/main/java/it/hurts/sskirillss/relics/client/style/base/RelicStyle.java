// Stand-in for Relics' RelicStyle: a relic's tooltip and name colours.
package it.hurts.sskirillss.relics.client.style.base;

import it.hurts.octostudios.octolib.util.OctoColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class RelicStyle {
    public OctoColor getTopTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xFF505050);
    }

    public OctoColor getBottomTooltipBorderColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xFF282828);
    }

    public OctoColor getTopTooltipBackgroundColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xF0100010);
    }

    public OctoColor getBottomTooltipBackgroundColor(LivingEntity entity, ItemStack stack) {
        return new OctoColor(0xF0100010);
    }

    public List<OctoColor> getItemNameColors(LivingEntity entity, ItemStack stack) {
        return List.of(new OctoColor(0xFFFFFFFF));
    }
}
