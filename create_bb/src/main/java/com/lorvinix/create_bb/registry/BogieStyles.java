/*
 * Creates the mod's bogie styles as static fields and records each one in a private list as it is
 * made. Each style gets the id create_bb:<name> and a list of the sizes it is offered in. All of
 * the fields are built when the class first loads, so the list is already complete when register()
 * hands it to the host's style registry. The renderer registrations read these same fields and
 * match their arrays to these size lists, one renderer per size, in the same order.
 */
package com.lorvinix.create_bb.registry;

import com.lorvinix.create_bb.BlocksBogies;
import com.zurrtum.create.AllBogeyStyles;
import com.zurrtum.create.content.trains.bogey.BogeySizes;
import com.zurrtum.create.content.trains.bogey.BogeyStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every bogie style of the mod with the sizes it is offered in. The sizes are listed in the
 * order the style's renderer array lists them: the mod's extra-large size, then the large size;
 * the sextuple styles come in the large size only.
 */
public final class BogieStyles {
    /**
     * Declared above every style field because static initializers run in text order, and style()
     * adds to this list. If a style field came first, style() would find the list still null.
     * Registration follows the order of this list.
     */
    private static final List<BogeyStyle> STYLES = new ArrayList<>();

    /**
     * Created once and shared by every style that offers it; its id is create_bb:extra_large.
     * Where a style offers it, it comes first, and index 0 of that style's renderer array holds
     * the extra-large renderer.
     */
    public static final BogeySizes.BogeySize EXTRA_LARGE = new BogeySizes.BogeySize(BlocksBogies.asResource("extra_large"));

    // Walschaerts
    public static final BogeyStyle SINGLE_AXLE_WALSCHAERTS_LONG = style("single_axle_walschaerts_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle DOUBLE_AXLE_WALSCHAERTS_LONG = style("double_axle_walschaerts_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle DOUBLE_AXLE_WALSCHAERTS_EXTRA_LONG = style("double_axle_walschaerts_extra_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_WALSCHAERTS_EXTENDED_LONG = style("triple_axle_walschaerts_extended_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_WALSCHAERTS_LONG = style("triple_axle_walschaerts_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUADRUPLE_AXLE_WALSCHAERTS_LONG = style("quadruple_axle_walschaerts_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUINTUPLE_AXLE_WALSCHAERTS_LONG = style("quintuple_axle_walschaerts_long", EXTRA_LARGE, BogeySizes.LARGE);
    /**
     * The large size only, so the matching renderer array holds a single entry, at index 0, for
     * the large renderer.
     */
    public static final BogeyStyle SEXTUPLE_AXLE_WALSCHAERTS_LONG = style("sextuple_axle_walschaerts_long", BogeySizes.LARGE);
    public static final BogeyStyle DOUBLE_AXLE_WALSCHAERTS_SHORT = style("double_axle_walschaerts_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_WALSCHAERTS_EXTENDED_SHORT = style("triple_axle_walschaerts_extended_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_WALSCHAERTS_SHORT = style("triple_axle_walschaerts_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUADRUPLE_AXLE_WALSCHAERTS_SHORT = style("quadruple_axle_walschaerts_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUINTUPLE_AXLE_WALSCHAERTS_SHORT = style("quintuple_axle_walschaerts_short", EXTRA_LARGE, BogeySizes.LARGE);
    /**
     * Like the long sextuple style above, offered in one size only.
     */
    public static final BogeyStyle SEXTUPLE_AXLE_WALSCHAERTS_SHORT = style("sextuple_axle_walschaerts_short", BogeySizes.LARGE);

    // Gearless
    public static final BogeyStyle DOUBLE_AXLE_GEARLESS_LONG = style("double_axle_gearless_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle DOUBLE_AXLE_GEARLESS_SHORT = style("double_axle_gearless_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_GEARLESS_LONG = style("triple_axle_gearless_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_GEARLESS_SHORT = style("triple_axle_gearless_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_GEARLESS_EXTENDED_LONG = style("triple_axle_gearless_extended_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle TRIPLE_AXLE_GEARLESS_EXTENDED_SHORT = style("triple_axle_gearless_extended_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUADRUPLE_AXLE_GEARLESS_SHORT = style("quadruple_axle_gearless_short", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUINTUPLE_AXLE_GEARLESS_LONG = style("quintuple_axle_gearless_long", EXTRA_LARGE, BogeySizes.LARGE);
    public static final BogeyStyle QUINTUPLE_AXLE_GEARLESS_SHORT = style("quintuple_axle_gearless_short", EXTRA_LARGE, BogeySizes.LARGE);
    /**
     * As with the Walschaerts sextuple styles, both gearless sextuple styles list only LARGE.
     */
    public static final BogeyStyle SEXTUPLE_AXLE_GEARLESS_LONG = style("sextuple_axle_gearless_long", BogeySizes.LARGE);
    public static final BogeyStyle SEXTUPLE_AXLE_GEARLESS_SHORT = style("sextuple_axle_gearless_short", BogeySizes.LARGE);

    // Scotch yoke
    public static final BogeyStyle DOUBLE_AXLE_SCOTCH_YOKE = style("double_axle_scotch_yoke", EXTRA_LARGE, BogeySizes.LARGE);
    /**
     * Both Scotch-yoke styles offer both sizes, extra-large first.
     */
    public static final BogeyStyle QUADRUPLE_AXLE_SCOTCH_YOKE = style("quadruple_axle_scotch_yoke", EXTRA_LARGE, BogeySizes.LARGE);

    // Pistonless
    public static final BogeyStyle TRIPLE_AXLE_PISTONLESS_EXTENDED = style("triple_axle_pistonless_extended", EXTRA_LARGE, BogeySizes.LARGE);

    /**
     * Never instantiated; every member is static.
     */
    private BogieStyles() {
    }

    /**
     * Builds a style and records it for register(). For example, style("double_axle_scotch_yoke",
     * EXTRA_LARGE, LARGE) gives the id create_bb:double_axle_scotch_yoke with the sizes
     * [extra_large, large], kept in the order given.
     */
    private static BogeyStyle style(String name, BogeySizes.BogeySize... sizes) {
        // List.of copies the varargs into an unmodifiable list and throws on a null size.
        BogeyStyle style = new BogeyStyle(BlocksBogies.asResource(name), List.of(sizes));
        // A style only reaches the host through this list; a BogeyStyle built any other way is not
        // registered.
        STYLES.add(style);
        return style;
    }

    /**
     * Registers every style above with the host.
     */
    public static void register() {
        // Hands the styles over in declaration order, once per call; onInitialize is the caller
        // shown.
        STYLES.forEach(AllBogeyStyles::register);
    }
}
