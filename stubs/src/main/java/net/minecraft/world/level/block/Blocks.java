package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's Blocks. f_50016_ is the runtime name of AIR.
 */
public final class Blocks {
    public static final Block AIR = new Block(new ResourceLocation("minecraft", "air"));
    public static final Block f_50016_ = AIR;

    private Blocks() {
    }
}
