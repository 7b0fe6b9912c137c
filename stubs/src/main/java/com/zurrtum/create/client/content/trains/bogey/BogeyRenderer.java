package com.zurrtum.create.client.content.trains.bogey;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;

/**
 * Stand-in for Create's renderer of one bogey style in one size, as the game calls it each frame.
 */
public interface BogeyRenderer {
    /** The key under which the bogey data holds whether the bogey faces forwards. */
    String FORWARDS_KEY = "Forwards";

    void render(CompoundTag bogeyData, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                int light, int overlay, boolean inContraption);
}
