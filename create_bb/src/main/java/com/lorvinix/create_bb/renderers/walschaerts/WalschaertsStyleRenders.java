/*
 * Registers render factories for the Walschaerts bogie styles with AllBogeyStyleRenders. One
 * static method pairs each style constant from BogieStyles with an array of suppliers. Each
 * supplier is built by BogieStyleRenders.simple from a renderer constructor reference, so nothing
 * is constructed here; the suppliers create renderer instances later. The long and short groups
 * follow the same pattern and differ only in which renderer classes they reference.
 */
package com.lorvinix.create_bb.renderers.walschaerts;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.lorvinix.create_bb.renderers.BogieStyleRenders;
import com.zurrtum.create.client.AllBogeyStyleRenders;

import java.util.function.Supplier;

/**
 * Final with a private constructor, so the class only serves as a holder for the static register
 * method and cannot be instantiated or subclassed.
 */
public final class WalschaertsStyleRenders {

    /**
     * Kept private so no instance can be created; all work happens in the static method.
     */
    private WalschaertsStyleRenders() {
    }

    /**
     * Makes fourteen register calls, eight for long styles and six for short ones. Each array
     * lists the extra-large renderer first and the large renderer second. The two sextuple-axle
     * styles are the exception: their arrays hold only a large renderer. When adding a style, keep
     * the same extra-large then large order used by the existing entries.
     */
    public static void register() {
        //Single Axle
        AllBogeyStyleRenders.register(BogieStyles.SINGLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(SingleAxleWalschaertsLongRenderer.SingleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(SingleAxleWalschaertsLongRenderer.SingleAxleLargeWalschaertsLong::new),
        });
        //Double Axle
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsLongRenderer.DoubleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsLongRenderer.DoubleAxleLargeWalschaertsLong::new),
        });
        // The extra-long double-axle style shares no renderers with the long one above. Both of
        // its suppliers come from DoubleAxleWalschaertsExtraLongRenderer.
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_EXTRA_LONG, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsExtraLongRenderer.DoubleAxleExtraLargeWalschaertsExtraLong::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsExtraLongRenderer.DoubleAxleLargeWalschaertsExtraLong::new),
        });
        //Triple Axle
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_EXTENDED_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsLongRenderer.TripleAxleExtraLargeExtendedWalschaertsLong::new),
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsLongRenderer.TripleAxleLargeExtendedWalschaertsLong::new),
        });
        // The plain triple-axle long style is registered separately from the extended one above,
        // with its own pair from TripleAxleWalschaertsLongRenderer. The quadruple and quintuple
        // long entries that follow take classes from types named Display rather than Renderer, but
        // wrap them through simple in the same way.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleWalschaertsLongRenderer.TripleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(TripleAxleWalschaertsLongRenderer.TripleAxleLargeWalschaertsLong::new),
        });
        //Quadruple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUADRUPLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsLongDisplay.QuadrupleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsLongDisplay.QuadrupleAxleLargeWalschaertsLong::new),
        });
        //Quintuple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUINTUPLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(QuintupleAxleWalschaertsLongDisplay.QuintupleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(QuintupleAxleWalschaertsLongDisplay.QuintupleAxleLargeWalschaertsLong::new),
        });
        //Sextuple Axle
        AllBogeyStyleRenders.register(BogieStyles.SEXTUPLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(SextupleAxleWalschaertsLongRenderer.SextuplesAxleLargeWalschaertsLong::new)
        });

        // Short Variants
        //Double Axle
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsShortRenderer.DoubleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsShortRenderer.DoubleAxleLargeWalschaertsShort::new),
        });
        //Triple Axle
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_EXTENDED_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsShortRenderer.TripleAxleExtraLargeExtendedWalschaertsShort::new),
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsShortRenderer.TripleAxleLargeExtendedWalschaertsShort::new),
        });
        // The plain triple-axle short style is kept apart from the extended short style just
        // above. Each one draws its extra-large and large suppliers from its own renderer class.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleWalschaertsShortRenderer.TripleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(TripleAxleWalschaertsShortRenderer.TripleAxleLargeWalschaertsShort::new),
        });
        //Quadruple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUADRUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsShortRenderer.QuadrupleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsShortRenderer.QuadrupleAxleLargeWalschaertsShort::new),
        });
        //Quintuple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUINTUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuintupleAxleWalschaertsShortRenderer.QuintupleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(QuintupleAxleWalschaertsShortRenderer.QuintupleAxleLargeWalschaertsShort::new),
        });
        //Sextuple Axle
        AllBogeyStyleRenders.register(BogieStyles.SEXTUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(SextupleAxleWalschaertsShortRenderer.SextuplesAxleLargeWalschaertsShort::new)
        });
    }

}
