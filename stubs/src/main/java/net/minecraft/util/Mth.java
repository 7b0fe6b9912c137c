package net.minecraft.util;

/**
 * Stand-in for Minecraft's Mth. m_14143_ is the runtime name of floor(float).
 */
public final class Mth {
    private Mth() {
    }

    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    public static int m_14143_(float value) {
        return floor(value);
    }
}
