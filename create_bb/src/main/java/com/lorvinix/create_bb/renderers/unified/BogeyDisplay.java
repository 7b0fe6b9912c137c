package com.lorvinix.create_bb.renderers.unified;

import net.minecraft.nbt.CompoundTag;

/**
 * A bogie drawn from parts that an {@link ElementProvider} built once; each frame poses them for
 * the wheel angle.
 */
public interface BogeyDisplay {
    /**
     * Called once per frame before any part is drawn, so every pose reflects this wheelAngle.
     */
    void update(CompoundTag bogeyData, float wheelAngle);
}
