package com.lorvinix.create_bb.renderers;

import com.lorvinix.create_bb.data.rotation.BlocksBogiesBogieRenderer;
import com.lorvinix.create_bb.renderers.unified.BogeyDisplay;
import com.lorvinix.create_bb.renderers.unified.DisplayRenderer;
import com.lorvinix.create_bb.renderers.unified.ElementProvider;
import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Turns the constructor of a bogie into the supplier that the host's renderer registry takes.
 */
public final class BogieStyleRenders {

    private BogieStyleRenders() {
    }

    /**
     * For a display built from an element provider: each renderer the supplier gives builds its
     * own display.
     */
    public static Supplier<BogeyRenderer> simple(Function<ElementProvider<?>, ? extends BogeyDisplay> display) {
        // Each get() builds a fresh DisplayRenderer around the same display function.
        return () -> new DisplayRenderer(display);
    }

    /**
     * For a renderer that draws its bogie by hand.
     */
    public static Supplier<BogeyRenderer> simple(Supplier<? extends BlocksBogiesBogieRenderer> renderer) {
        // Each get() forwards to the given supplier. With a constructor reference, that means a
        // new renderer per call.
        return renderer::get;
    }
}
