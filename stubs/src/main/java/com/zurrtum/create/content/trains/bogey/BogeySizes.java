package com.zurrtum.create.content.trains.bogey;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Create's bogey sizes: the large size, and the size type that mods add their own
 * sizes with.
 */
public final class BogeySizes {
    public static final BogeySize LARGE = new BogeySize(new ResourceLocation("create", "large"));

    private BogeySizes() {
    }

    public record BogeySize(ResourceLocation id) {
    }
}
