package com.lorvinix.create_bb.data.rotation;

import com.lorvinix.create_bb.renderers.unified.BogeyDisplay;
import net.minecraft.nbt.CompoundTag;

/**
 * Base of the displays that turn with the bogey's orientation: it reads the orientation from the
 * bogey data the same way the hand-drawn renderers do, and hands it on.
 */
public abstract class BlocksBogiesBogieDisplay implements BogeyDisplay {

    @Override
    public void update(CompoundTag bogeyData, float wheelAngle) {
        // Uses the same rule as the hand-drawn renderers, so a bogey without the key faces
        // forwards in both.
        update(BlocksBogiesBogieRenderer.isForwards(bogeyData), wheelAngle);
    }

    public abstract void update(boolean forwards, float wheelAngle);
}
