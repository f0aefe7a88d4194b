// Stand-in for Create's LangBuilder: builds a text component.
package com.simibubi.create.foundation.utility;

import net.minecraft.network.chat.MutableComponent;

public class LangBuilder {
    private final MutableComponent component;

    public LangBuilder(MutableComponent component) {
        this.component = component;
    }

    public MutableComponent component() {
        return component;
    }
}
