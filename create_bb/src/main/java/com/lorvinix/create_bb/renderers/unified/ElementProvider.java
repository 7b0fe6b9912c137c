package com.lorvinix.create_bb.renderers.unified;

import com.zurrtum.create.catnip.data.Pair;
import com.zurrtum.create.client.flywheel.lib.model.baked.PartialModel;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;
import net.createmod.catnip.render.SpriteShiftEntry;

/**
 * Builds the parts of a {@link BogeyDisplay}. Every part is its own instance with its own pose,
 * also where several parts share one model.
 */
public interface ElementProvider<T extends Affine<T>> {

    /**
     * Each call returns a new part, and that part is drawn every frame.
     */
    T create(PartialModel model);

    /**
     * Returns count separate parts of one model, each posed on its own.
     */
    T[] create(PartialModel model, int count);

    /**
     * @return a part whose texture scrolls over the sprite of {@code spriteShift}, and the handle
     * that scrolls it
     */
    Pair<T, ScrollHandle> createScrolling(PartialModel model, SpriteShiftEntry spriteShift);
}
