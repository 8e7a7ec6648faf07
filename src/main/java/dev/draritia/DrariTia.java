package dev.draritia;

import net.minecraftforge.fml.common.Mod;

/**
 * Makes TerraFirmaCraft decorate correctly for Distant Horizons.
 */
@Mod(DrariTia.MOD_ID)
public final class DrariTia {
    /**
     * Also the logger name used by the other classes.
     */
    public static final String MOD_ID = "draritia";
}
