package com.zurrtum.create.client;

import com.zurrtum.create.client.flywheel.lib.model.baked.PartialModel;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Create's partial models: the shaft.
 */
public final class AllPartialModels {
    public static final PartialModel SHAFT = PartialModel.of(new ResourceLocation("create", "block/shaft"));

    private AllPartialModels() {
    }
}
