/*
 * Registers, for each gearless bogie style, an array of renderer suppliers with the host's
 * renderer registry. Each array lines up with that style's size list in BogieStyles: index 0 holds
 * the extra-large entry and index 1 the large one. The two sextuple styles offer only the large
 * size, so their arrays hold one entry. Every entry goes through BogieStyleRenders.simple, which
 * turns a constructor reference into a supplier. That supplier builds a fresh renderer each time
 * it is asked.
 */
package com.lorvinix.create_bb.renderers.gearless;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.lorvinix.create_bb.renderers.BogieStyleRenders;
import com.zurrtum.create.client.AllBogeyStyleRenders;

import java.util.function.Supplier;

/**
 * Holds the renderer registrations for every gearless bogie style. As in the Walschaerts
 * registrations, each array lists the extra-large renderer before the large one, and the sextuple
 * styles register only a large renderer.
 */
public final class GearlessStyleRenders {

    /**
     * Never instantiated; register() is static.
     */
    private GearlessStyleRenders() {
    }

    /**
     * Expects the styles to exist already. Reading the BogieStyles fields loads that class if
     * nothing has yet, which creates them.
     */
    public static void register() {
        //Double Axle
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_GEARLESS_LONG, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleLongDisplay.DoubleAxleExtraLargeLong::new),
                BogieStyleRenders.simple(DoubleAxleLongDisplay.DoubleAxleLargeLong::new),
        });
        // Same two-entry layout as the long style above, built from the short classes.
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_GEARLESS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleShortDisplay.DoubleAxleExtraLargeShort::new),
                BogieStyleRenders.simple(DoubleAxleShortDisplay.DoubleAxleLargeShort::new),
        });
        //Triple Axle
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_GEARLESS_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleLongRenderer.TripleAxleExtraLargeLong::new),
                BogieStyleRenders.simple(TripleAxleLongRenderer.TripleAxleLargeLong::new),
        });
        // Each triple-axle variant has its own pair of classes, extra-large then large.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_GEARLESS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleShortRenderer.TripleAxleExtraLargeShort::new),
                BogieStyleRenders.simple(TripleAxleShortRenderer.TripleAxleLargeShort::new),
        });
        // The extended styles follow the same order; swapping the two entries would give each size
        // the other size's renderer.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_GEARLESS_EXTENDED_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedLongRenderer.TripleAxleExtraLargeExtendedLong::new),
                BogieStyleRenders.simple(TripleAxleExtendedLongRenderer.TripleAxleLargeExtendedLong::new),
        });
        // Extra-large entry first, then large, matching the style's sizes.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_GEARLESS_EXTENDED_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedShortRenderer.TripleAxleExtraLargeExtendedShort::new),
                BogieStyleRenders.simple(TripleAxleExtendedShortRenderer.TripleAxleLargeExtendedShort::new),
        });
        //Quadruple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUADRUPLE_AXLE_GEARLESS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuadrupleAxleShortRenderer.QuadrupleAxleExtraLargeShort::new),
                BogieStyleRenders.simple(QuadrupleAxleShortRenderer.QuadrupleAxleLargeShort::new),
        });
        //Quintuple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUINTUPLE_AXLE_GEARLESS_LONG, new Supplier[]{
                BogieStyleRenders.simple(QuintupleAxleLongRenderer.QuintupleAxleExtraLargeLong::new),
                BogieStyleRenders.simple(QuintupleAxleLongRenderer.QuintupleAxleLargeLong::new),
        });
        // Paired with the long quintuple style above; both offer both sizes.
        AllBogeyStyleRenders.register(BogieStyles.QUINTUPLE_AXLE_GEARLESS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuintupleAxleShortRenderer.QuintupleAxleExtraLargeShort::new),
                BogieStyleRenders.simple(QuintupleAxleShortRenderer.QuintupleAxleLargeShort::new),
        });
        //Sextuple Axle
        AllBogeyStyleRenders.register(BogieStyles.SEXTUPLE_AXLE_GEARLESS_LONG, new Supplier[]{
                BogieStyleRenders.simple(SextupleAxleLongRenderer.SextuplesAxleLargeLong::new)
        });
        // One entry only, since the style's size list holds just LARGE, so index 0 here is the
        // large renderer.
        AllBogeyStyleRenders.register(BogieStyles.SEXTUPLE_AXLE_GEARLESS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(SextupleAxleShortRenderer.SextuplesAxleLargeShort::new)
        });
    }
}
