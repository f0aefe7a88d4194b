/*
 * Builds a client-side NeoForge config spec with one enum option in the hud_settings section,
 * which picks where a HUD bar is drawn. The spec and its value handle are both created in the
 * static initializer.
 */
package com.prirotix.createrelicsplus.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CreateRelicsPlusConfig {

    public static final ModConfigSpec CLIENT_SPEC;

    /**
     * Read at runtime through this handle. It defaults to ABOVE_HOTBAR and takes one of the
     * HUDPosition constants.
     */
    public static final ModConfigSpec.EnumValue<HUDPosition> CAPE_HUD_POSITION;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Клиентские настройки интерфейса для аддона Create Relics Plus")
               .push("hud_settings");

        CAPE_HUD_POSITION = builder
            .comment("Положение полоски заряда пара Металлической Розы Ветров на вашем экране.",
                     "Доступные варианты:",
                     " - BOTTOM_RIGHT : Справа снизу экрана (над панелью еды)",
                     " - ABOVE_HOTBAR : Снизу по центру экрана (над ванильной панелью опыта)",
                     " - TOP_LEFT     : В верхнем левом углу экрана (под сердечками)",
                     " - TOP_RIGHT    : В верхнем правом углу экрана")
            .defineEnum("cape_hud_position", HUDPosition.ABOVE_HOTBAR);

        // Closes the hud_settings section opened by push before the spec is built.
        builder.pop();
        CLIENT_SPEC = builder.build();
    }
}
