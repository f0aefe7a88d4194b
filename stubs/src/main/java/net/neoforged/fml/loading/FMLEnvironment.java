// Stand-in for FML's FMLEnvironment: the physical side, set by the loader before any mod is constructed.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side; the loader sets it. */
    public static Dist dist = Dist.CLIENT;
}
