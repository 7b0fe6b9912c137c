package com.simibubi.create;

import net.createmod.catnip.render.SpriteShiftEntry;

/**
 * Stand-in for Create's sprite shifts under the second set of names: the same belt entry.
 */
public final class AllSpriteShifts {
    public static final SpriteShiftEntry BOGEY_BELT = com.zurrtum.create.client.AllSpriteShifts.BOGEY_BELT;

    private AllSpriteShifts() {
    }
}
