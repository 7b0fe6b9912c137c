/*
 * Registers both Scotch-yoke bogie styles with the host's renderer registry. Each style gets an
 * array of two suppliers, built through BogieStyleRenders.simple. Each array follows that style's
 * size list in BogieStyles: the extra-large renderer at index 0, the large one at index 1.
 */
package com.lorvinix.create_bb.renderers.scotchyoke;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.lorvinix.create_bb.renderers.BogieStyleRenders;
import com.zurrtum.create.client.AllBogeyStyleRenders;

import java.util.function.Supplier;

/**
 * Holds the renderer registrations for the Scotch-yoke bogie styles, extra-large renderer first.
 */
public final class ScotchYokeStyleRenders {

    /**
     * Never instantiated; register() is static.
     */
    private ScotchYokeStyleRenders() {
    }

    public static void register() {
        // Both sizes are offered, so the array needs both entries, in this order.
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_SCOTCH_YOKE, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleScotchYokeDisplay.DoubleAxleExtraLargeScotchYoke::new),
                BogieStyleRenders.simple(DoubleAxleScotchYokeDisplay.DoubleAxleLargeScotchYoke::new),
        });
        // Same layout as the double-axle style, with the quadruple-axle classes.
        AllBogeyStyleRenders.register(BogieStyles.QUADRUPLE_AXLE_SCOTCH_YOKE, new Supplier[]{
                BogieStyleRenders.simple(QuadrupleAxleScotchYokeDisplay.QuadrupleAxleExtraLargeScotchYoke::new),
                BogieStyleRenders.simple(QuadrupleAxleScotchYokeDisplay.QuadrupleAxleLargeScotchYoke::new),
        });
    }
}
