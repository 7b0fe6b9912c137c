package com.lorvinix.create_bb.data.rotation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;

/**
 * Base of the bogies that draw their parts by hand. The host calls it with the bogey data; it
 * reads the orientation from there and hands it on.
 */
public abstract class BlocksBogiesBogieRenderer implements BogeyRenderer {

    /**
     * @return whether the bogey faces forwards; data that does not say faces forwards
     */
    public static boolean isForwards(CompoundTag bogeyData) {
        // Missing-key data faces forwards only because contains is checked first: getBoolean on a
        // missing key gives false, which would turn such bogies around.
        return !bogeyData.contains(FORWARDS_KEY) || bogeyData.getBoolean(FORWARDS_KEY);
    }

    @Override
    public void render(CompoundTag bogeyData, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                       int light, int overlay, boolean inContraption) {
        // Subclasses implement the boolean overload; this one only unpacks the orientation from
        // the data.
        render(isForwards(bogeyData), wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
    }

    public abstract void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                                int light, int overlay, boolean inContraption);
}
