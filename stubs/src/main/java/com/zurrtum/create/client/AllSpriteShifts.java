package com.zurrtum.create.client;

import net.createmod.catnip.render.SpriteShiftEntry;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Stand-in for Create's sprite shifts: the bogey belt, whose scrolling texture stands on the
 * atlas between V 0.5 and 0.5625.
 */
public final class AllSpriteShifts {
    public static final SpriteShiftEntry BOGEY_BELT = new SpriteShiftEntry(new TextureAtlasSprite(0.5f, 0.5625f));

    private AllSpriteShifts() {
    }
}
