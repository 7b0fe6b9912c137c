/*
 * Registers the single pistonless bogie style with the host's renderer registry. Its two suppliers
 * follow the style's size order in BogieStyles: extra-large at index 0, large at index 1.
 */
package com.lorvinix.create_bb.renderers.pistonless;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.lorvinix.create_bb.renderers.BogieStyleRenders;
import com.zurrtum.create.client.AllBogeyStyleRenders;

import java.util.function.Supplier;

/**
 * Holds the renderer registration for the pistonless bogie style, extra-large renderer first.
 */
public final class PistonlessStyleRenders {

    /**
     * Never instantiated; register() is static.
     */
    private PistonlessStyleRenders() {
    }

    public static void register() {
        // Reading this field loads BogieStyles if it is not yet loaded, creating the style.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_PISTONLESS_EXTENDED, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedPistonlessDisplay.TripleAxleExtraLargeExtendedPistonless::new),
                BogieStyleRenders.simple(TripleAxleExtendedPistonlessDisplay.TripleAxleLargeExtendedPistonless::new),
        });
    }
}
