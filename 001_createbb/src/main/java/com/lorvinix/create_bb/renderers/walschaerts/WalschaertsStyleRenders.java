package com.lorvinix.create_bb.renderers.walschaerts;

import com.lorvinix.create_bb.registry.BogieStyles;
import com.lorvinix.create_bb.renderers.BogieStyleRenders;
import com.zurrtum.create.client.AllBogeyStyleRenders;

import java.util.function.Supplier;

/**
 * Holds the renderer registrations for every Walschaerts bogie style, long and short.
 */
public final class WalschaertsStyleRenders {

    /**
     * Only static members; not meant to be instantiated.
     */
    private WalschaertsStyleRenders() {
    }

    /**
     * Each style gets a raw Supplier array because Java cannot create an array of a parameterized
     * type. Every array lists the extra-large renderer before the large one, so a new style should
     * follow that order to keep positions consistent across styles. The sextuple styles register
     * only a large renderer, so their arrays hold one entry.
     */
    public static void register() {
        //Single Axle
        AllBogeyStyleRenders.register(BogieStyles.SINGLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(SingleAxleWalschaertsLongDisplay.SingleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(SingleAxleWalschaertsLongDisplay.SingleAxleLargeWalschaertsLong::new),
        });
        //Double Axle
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsLongDisplay.DoubleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsLongDisplay.DoubleAxleLargeWalschaertsLong::new),
        });
        // Extra-long exists only for the double axle, and it has no short counterpart below.
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_EXTRA_LONG, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsExtraLongDisplay.DoubleAxleExtraLargeWalschaertsExtraLong::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsExtraLongDisplay.DoubleAxleLargeWalschaertsExtraLong::new),
        });
        //Triple Axle
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_EXTENDED_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsLongDisplay.TripleAxleExtraLargeExtendedWalschaertsLong::new),
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsLongDisplay.TripleAxleLargeExtendedWalschaertsLong::new),
        });
        // The plain and extended triple-axle styles are registered separately, each with its own
        // display classes. Giving one the other's suppliers would render the wrong model.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_LONG, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleWalschaertsLongDisplay.TripleAxleExtraLargeWalschaertsLong::new),
                BogieStyleRenders.simple(TripleAxleWalschaertsLongDisplay.TripleAxleLargeWalschaertsLong::new),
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
                BogieStyleRenders.simple(SextupleAxleWalschaertsLongDisplay.SextupleAxleLargeWalschaertsLong::new)
        });

        // Short Variants
        //Double Axle
        AllBogeyStyleRenders.register(BogieStyles.DOUBLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(DoubleAxleWalschaertsShortDisplay.DoubleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(DoubleAxleWalschaertsShortDisplay.DoubleAxleLargeWalschaertsShort::new),
        });
        //Triple Axle
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_EXTENDED_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsShortDisplay.TripleAxleExtraLargeExtendedWalschaertsShort::new),
                BogieStyleRenders.simple(TripleAxleExtendedWalschaertsShortDisplay.TripleAxleLargeExtendedWalschaertsShort::new),
        });
        // This is the short counterpart of the plain triple-axle long style, kept apart from the
        // extended short style above.
        AllBogeyStyleRenders.register(BogieStyles.TRIPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(TripleAxleWalschaertsShortDisplay.TripleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(TripleAxleWalschaertsShortDisplay.TripleAxleLargeWalschaertsShort::new),
        });
        //Quadruple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUADRUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsShortDisplay.QuadrupleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(QuadrupleAxleWalschaertsShortDisplay.QuadrupleAxleLargeWalschaertsShort::new),
        });
        //Quintuple Axle
        AllBogeyStyleRenders.register(BogieStyles.QUINTUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(QuintupleAxleWalschaertsShortDisplay.QuintupleAxleExtraLargeWalschaertsShort::new),
                BogieStyleRenders.simple(QuintupleAxleWalschaertsShortDisplay.QuintupleAxleLargeWalschaertsShort::new),
        });
        //Sextuple Axle
        AllBogeyStyleRenders.register(BogieStyles.SEXTUPLE_AXLE_WALSCHAERTS_SHORT, new Supplier[]{
                BogieStyleRenders.simple(SextupleAxleWalschaertsShortDisplay.SextupleAxleLargeWalschaertsShort::new)
        });
    }

}
