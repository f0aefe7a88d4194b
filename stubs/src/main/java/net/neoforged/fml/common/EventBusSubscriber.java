// Stand-in for FML's @EventBusSubscriber: the loader wires the static @SubscribeEvent methods of such classes.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** Sides on which the class is wired. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    /** The owning mod; empty means the mod being loaded. */
    String modid() default "";

    /** Ignored: the bus is chosen from each method's event type. */
    @Deprecated
    Bus bus() default Bus.GAME;

    @Deprecated
    enum Bus {
        GAME,
        MOD
    }
}
