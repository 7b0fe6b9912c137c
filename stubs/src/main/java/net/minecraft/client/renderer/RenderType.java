package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's RenderType: only its name. m_110457_ is the runtime name of cutoutMipped.
 */
public record RenderType(String name) {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType cutoutMipped() {
        return CUTOUT_MIPPED;
    }

    public static RenderType m_110457_() {
        return cutoutMipped();
    }
}
