// Stand-in for Create's LangBuilder: a chain that builds a text component.
package com.simibubi.create.foundation.utility;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class LangBuilder {
    private final MutableComponent component;

    public LangBuilder(MutableComponent component) {
        this.component = component;
    }

    public LangBuilder text(String text) {
        component.append(text);
        return this;
    }

    public LangBuilder add(Component other) {
        component.append(other);
        return this;
    }

    public MutableComponent component() {
        return component;
    }

    public String string() {
        return component.getString();
    }
}
