package com.zurrtum.create.client.flywheel.lib.model.baked;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the renderer's partial model: the id of a block model file, which is never loaded.
 */
public record PartialModel(ResourceLocation modelLocation) {

    public static PartialModel of(ResourceLocation modelLocation) {
        return new PartialModel(modelLocation);
    }

    @Override
    public String toString() {
        return modelLocation.toString();
    }
}
