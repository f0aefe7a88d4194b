// Stand-in for Relics' CreativeContentConstructor: collects the stacks items add to the Relics creative tab.
package it.hurts.sskirillss.relics.items.misc;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreativeContentConstructor {
    private final List<ItemStack> entries = new ArrayList<>();

    public void entry(ItemStack... stacks) {
        Collections.addAll(entries, stacks);
    }

    public List<ItemStack> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
