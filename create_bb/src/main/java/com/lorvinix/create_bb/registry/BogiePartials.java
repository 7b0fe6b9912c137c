/*
 * Holds a fixed set of PartialModel constants for bogie part models, grouped by size (small,
 * large, extra large) and then by frame family, with left and right variants of many moving parts.
 * Each constant is built the same way: a slash-separated path goes through block, which prepends
 * "block/", turns the result into a resource identifier with BlocksBogies.asResource, and wraps
 * that with PartialModel.of. The JVM creates all of the constants once, in source order, when it
 * initializes the class. init is the entry point that triggers that initialization and then writes
 * one log line, so by the time the message appears every constant has been assigned. The fields
 * are final, so after initialization the references never change and nothing else in the class
 * holds state.
 */
package com.lorvinix.create_bb.registry;

import com.lorvinix.create_bb.BlocksBogies;
import com.zurrtum.create.client.flywheel.lib.model.baked.PartialModel;

/**
 * Everything in the class is static. Field initializers run top to bottom during class
 * initialization, but no constant reads another; each depends only on block and its own literal
 * path, so reordering constants changes only the order in which PartialModel.of is called. The
 * field name is never used to build the path. Renaming a field does not move the model it points
 * at, and renaming a model file needs the path string edited by hand.
 */
public class BogiePartials {
    //Shared
    public static final PartialModel SMALL_SHARED_WHEELS = block("bogie/small/shared/wheels");

    /**
     * Six large wheel variants differ only in the last path segment: wheels, wheels_b or
     * wheels_s_b, each either plain or with _single appended. The field names spell the b and s_b
     * segments as BLIND and SEMI_BLIND. All six sit in the bogie/large/shared folder, not under
     * any single frame family's folder.
     */
    public static final PartialModel LARGE_SHARED_WHEELS_SINGLE = block("bogie/large/shared/wheels_single");
    /**
     * Worked example: block("bogie/large/shared/wheels_b_single") concatenates to
     * "block/bogie/large/shared/wheels_b_single". BlocksBogies.asResource turns that string into
     * the identifier that PartialModel.of receives.
     */
    public static final PartialModel LARGE_SHARED_WHEELS_BLIND_SINGLE = block("bogie/large/shared/wheels_b_single");
    public static final PartialModel LARGE_SHARED_WHEELS_SEMI_BLIND_SINGLE = block("bogie/large/shared/wheels_s_b_single");
    public static final PartialModel LARGE_SHARED_WHEELS = block("bogie/large/shared/wheels");
    public static final PartialModel LARGE_SHARED_WHEELS_BLIND = block("bogie/large/shared/wheels_b");
    public static final PartialModel LARGE_SHARED_WHEELS_SEMI_BLIND = block("bogie/large/shared/wheels_s_b");
    /**
     * ECCENTRIC_CRANK appears as e_crank in the path. When looking for the model file behind a
     * constant, search by the path literal, not by the field name.
     */
    public static final PartialModel LARGE_SHARED_ECCENTRIC_CRANK = block("bogie/large/shared/e_crank");

    /**
     * The following constants come in left and right pairs. Each L_ field uses a path segment
     * starting with left_ and each R_ field one starting with right_, while the rest of the
     * segment is identical. Keep both halves of a pair in step when renaming, since nothing here
     * links them except the naming.
     */
    public static final PartialModel LARGE_L_E_LINK = block("bogie/large/shared/left_e_link");
    public static final PartialModel LARGE_R_E_LINK = block("bogie/large/shared/right_e_link");;
    /**
     * Same left_/right_ pattern as the pair above. Only the u_link segment differs, so the path is
     * the only way to tell these models apart from the e_link pair.
     */
    public static final PartialModel LARGE_L_U_LINK = block("bogie/large/shared/left_u_link");
    public static final PartialModel LARGE_R_U_LINK = block("bogie/large/shared/right_u_link");
    /**
     * c_lever pair in the large shared folder. The extra large shared block declares a pair with
     * the same file name under its own folder.
     */
    public static final PartialModel LARGE_L_C_LEVER = block("bogie/large/shared/left_c_lever");
    public static final PartialModel LARGE_R_C_LEVER = block("bogie/large/shared/right_c_lever");
    /**
     * v_stem pair. Like every shared large part, the path has exactly four segments: bogie, large,
     * shared, file name.
     */
    public static final PartialModel LARGE_L_V_STEM = block("bogie/large/shared/left_v_stem");
    public static final PartialModel LARGE_R_V_STEM = block("bogie/large/shared/right_v_stem");
    /**
     * WALSCHAERTS in the field name appears as the suffix _w in the path, and GEARLESS below
     * appears as _g. Both p_rod variants live in the same shared folder, so only that one-letter
     * suffix tells the files apart.
     */
    public static final PartialModel LARGE_L_P_ROD_WALSCHAERTS = block("bogie/large/shared/left_p_rod_w");
    public static final PartialModel LARGE_R_P_ROD_WALSCHAERTS = block("bogie/large/shared/right_p_rod_w");

    /**
     * Gearless p_rod pair, path suffix _g. It is declared separately from the Walschaerts pair but
     * resolves through block exactly the same way.
     */
    public static final PartialModel LARGE_L_P_ROD_GEARLESS = block("bogie/large/shared/left_p_rod_g");
    public static final PartialModel LARGE_R_P_ROD_GEARLESS = block("bogie/large/shared/right_p_rod_g");

    /**
     * The extra large shared block mirrors the large shared block one for one. It uses the folder
     * bogie/extra_large/shared in place of bogie/large/shared and adds the EXTRA_ prefix to every
     * field name. The two blocks use the same file names in different folders, so renaming a file
     * in one folder does not affect the other set.
     */
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS_SINGLE = block("bogie/extra_large/shared/wheels_single");
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS_BLIND_SINGLE = block("bogie/extra_large/shared/wheels_b_single");
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND_SINGLE = block("bogie/extra_large/shared/wheels_s_b_single");
    /**
     * Worked example: EXTRA_LARGE_SHARED_WHEELS comes from
     * block("bogie/extra_large/shared/wheels"), which becomes
     * "block/bogie/extra_large/shared/wheels" before asResource.
     */
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS = block("bogie/extra_large/shared/wheels");
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS_BLIND = block("bogie/extra_large/shared/wheels_b");
    public static final PartialModel EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND = block("bogie/extra_large/shared/wheels_s_b");
    /**
     * Extra large e_crank, the counterpart of LARGE_SHARED_ECCENTRIC_CRANK in the large shared
     * folder.
     */
    public static final PartialModel EXTRA_LARGE_SHARED_ECCENTRIC_CRANK = block("bogie/extra_large/shared/e_crank");

    /**
     * Extra large left/right link, lever and stem pairs follow the same left_/right_ file naming
     * as the large shared set.
     */
    public static final PartialModel EXTRA_LARGE_L_E_LINK = block("bogie/extra_large/shared/left_e_link");
    public static final PartialModel EXTRA_LARGE_R_E_LINK = block("bogie/extra_large/shared/right_e_link");;
    public static final PartialModel EXTRA_LARGE_L_U_LINK = block("bogie/extra_large/shared/left_u_link");
    public static final PartialModel EXTRA_LARGE_R_U_LINK = block("bogie/extra_large/shared/right_u_link");
    public static final PartialModel EXTRA_LARGE_L_C_LEVER = block("bogie/extra_large/shared/left_c_lever");
    public static final PartialModel EXTRA_LARGE_R_C_LEVER = block("bogie/extra_large/shared/right_c_lever");
    public static final PartialModel EXTRA_LARGE_L_V_STEM = block("bogie/extra_large/shared/left_v_stem");
    public static final PartialModel EXTRA_LARGE_R_V_STEM = block("bogie/extra_large/shared/right_v_stem");
    /**
     * Walschaerts p_rod pair for extra large, path suffix _w, matching the large set's naming.
     */
    public static final PartialModel EXTRA_LARGE_L_P_ROD_WALSCHAERTS = block("bogie/extra_large/shared/left_p_rod_w");
    public static final PartialModel EXTRA_LARGE_R_P_ROD_WALSCHAERTS = block("bogie/extra_large/shared/right_p_rod_w");

    /**
     * Gearless p_rod pair for extra large, path suffix _g.
     */
    public static final PartialModel EXTRA_LARGE_L_P_ROD_GEARLESS = block("bogie/extra_large/shared/left_p_rod_g");
    public static final PartialModel EXTRA_LARGE_R_P_ROD_GEARLESS = block("bogie/extra_large/shared/right_p_rod_g");

    // Small
    public static final PartialModel SMALL_TRAILING_2_FRAME = block("bogie/small/t2/frame");
    /**
     * Small frames each live in their own folder under bogie/small, named by a letter and the
     * number from the field name (t2, t4, t6, t8). Only a frame file is loaded per folder. The
     * small set declares no rods, belts or side-specific parts, and the only small wheel constant
     * in this class is SMALL_SHARED_WHEELS.
     */
    public static final PartialModel SMALL_TRAILING_4_FRAME = block("bogie/small/t4/frame");
    public static final PartialModel SMALL_TRAILING_6_FRAME = block("bogie/small/t6/frame");
    public static final PartialModel SMALL_TRAILING_8_FRAME = block("bogie/small/t8/frame");
    /**
     * SMALL_OFFSET_2_FRAME points at folder s2e. Here the field name and the folder name follow
     * different patterns, so the folder has to be read from the literal, not worked out from the
     * name.
     */
    public static final PartialModel SMALL_OFFSET_2_FRAME = block("bogie/small/s2e/frame");

    /**
     * SMALL_BOGIE_ constants use s folders carrying the same number as the field name, for example
     * SMALL_BOGIE_6_FRAME maps to bogie/small/s6/frame.
     */
    public static final PartialModel SMALL_BOGIE_2_FRAME = block("bogie/small/s2/frame");
    public static final PartialModel SMALL_BOGIE_6_FRAME = block("bogie/small/s6/frame");
    public static final PartialModel SMALL_BOGIE_8_FRAME = block("bogie/small/s8/frame");
    public static final PartialModel SMALL_BOGIE_10_FRAME = block("bogie/small/s10/frame");

    // Large
    public static final PartialModel LARGE_2P_FRAME = block("bogie/large/l2p/frame");
    /**
     * Large P sets use the folder l, then the number from the field name, then p. For example
     * LARGE_2P_ maps to bogie/large/l2p. The 2P set declares a frame and a belts file but no c_rod
     * pair, unlike the 4P to 10P sets that follow.
     */
    public static final PartialModel LARGE_2P_BELTS = block("bogie/large/l2p/belts");

    /**
     * From l4p on, each P set has a frame, belts, and a left_c_rod/right_c_rod pair. Worked
     * example: LARGE_4P_L_C_ROD resolves through "block/bogie/large/l4p/left_c_rod".
     */
    public static final PartialModel LARGE_4P_FRAME = block("bogie/large/l4p/frame");
    public static final PartialModel LARGE_4P_BELTS = block("bogie/large/l4p/belts");
    public static final PartialModel LARGE_4P_L_C_ROD = block("bogie/large/l4p/left_c_rod");
    public static final PartialModel LARGE_4P_R_C_ROD = block("bogie/large/l4p/right_c_rod");

    /**
     * l6p follows the full P layout: frame, belts, and a c_rod pair.
     */
    public static final PartialModel LARGE_6P_FRAME = block("bogie/large/l6p/frame");
    public static final PartialModel LARGE_6P_BELTS = block("bogie/large/l6p/belts");
    public static final PartialModel LARGE_6P_L_C_ROD = block("bogie/large/l6p/left_c_rod");
    public static final PartialModel LARGE_6P_R_C_ROD = block("bogie/large/l6p/right_c_rod");

    /**
     * Folder l6ep adds an e after the number, so LARGE_6EP_ maps to l6ep. This set declares a
     * frame and a c_rod pair but no belts constant.
     */
    public static final PartialModel LARGE_6EP_FRAME = block("bogie/large/l6ep/frame");
    public static final PartialModel LARGE_6EP_L_C_ROD = block("bogie/large/l6ep/left_c_rod");
    public static final PartialModel LARGE_6EP_R_C_ROD = block("bogie/large/l6ep/right_c_rod");

    /**
     * l8p set: frame, belts and c_rod pair, the same four files as l4p and l6p.
     */
    public static final PartialModel LARGE_8P_FRAME = block("bogie/large/l8p/frame");
    public static final PartialModel LARGE_8P_BELTS = block("bogie/large/l8p/belts");
    public static final PartialModel LARGE_8P_L_C_ROD = block("bogie/large/l8p/left_c_rod");
    public static final PartialModel LARGE_8P_R_C_ROD = block("bogie/large/l8p/right_c_rod");

    /**
     * l10p set: same four files as the other full P sets, with the number 10 in the folder name.
     */
    public static final PartialModel LARGE_10P_FRAME = block("bogie/large/l10p/frame");
    public static final PartialModel LARGE_10P_BELTS = block("bogie/large/l10p/belts");
    public static final PartialModel LARGE_10P_L_C_ROD = block("bogie/large/l10p/left_c_rod");
    public static final PartialModel LARGE_10P_R_C_ROD = block("bogie/large/l10p/right_c_rod");

    /**
     * Extra large P sets swap the size folder to extra_large and prefix the family folder with xl.
     * Worked example: EXTRA_LARGE_2P_FRAME becomes "block/bogie/extra_large/xl2p/frame". Like its
     * large counterpart, the 2P set has only a frame and belts.
     */
    public static final PartialModel EXTRA_LARGE_2P_FRAME = block("bogie/extra_large/xl2p/frame");
    public static final PartialModel EXTRA_LARGE_2P_BELTS = block("bogie/extra_large/xl2p/belts");

    /**
     * xl4p set: frame, belts and c_rod pair, matching l4p file for file.
     */
    public static final PartialModel EXTRA_LARGE_4P_FRAME = block("bogie/extra_large/xl4p/frame");
    public static final PartialModel EXTRA_LARGE_4P_BELTS = block("bogie/extra_large/xl4p/belts");
    public static final PartialModel EXTRA_LARGE_4P_L_C_ROD = block("bogie/extra_large/xl4p/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4P_R_C_ROD = block("bogie/extra_large/xl4p/right_c_rod");

    /**
     * xl6p set: same four-file layout as xl4p.
     */
    public static final PartialModel EXTRA_LARGE_6P_FRAME = block("bogie/extra_large/xl6p/frame");
    public static final PartialModel EXTRA_LARGE_6P_BELTS = block("bogie/extra_large/xl6p/belts");
    public static final PartialModel EXTRA_LARGE_6P_L_C_ROD = block("bogie/extra_large/xl6p/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6P_R_C_ROD = block("bogie/extra_large/xl6p/right_c_rod");

    /**
     * xl6ep follows l6ep: frame and c_rod pair, no belts constant.
     */
    public static final PartialModel EXTRA_LARGE_6EP_FRAME = block("bogie/extra_large/xl6ep/frame");
    public static final PartialModel EXTRA_LARGE_6EP_L_C_ROD = block("bogie/extra_large/xl6ep/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6EP_R_C_ROD = block("bogie/extra_large/xl6ep/right_c_rod");

    /**
     * xl8p set: frame, belts and c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_8P_FRAME = block("bogie/extra_large/xl8p/frame");
    public static final PartialModel EXTRA_LARGE_8P_BELTS = block("bogie/extra_large/xl8p/belts");
    public static final PartialModel EXTRA_LARGE_8P_L_C_ROD = block("bogie/extra_large/xl8p/left_c_rod");
    public static final PartialModel EXTRA_LARGE_8P_R_C_ROD = block("bogie/extra_large/xl8p/right_c_rod");

    /**
     * xl10p set: the last extra large P set, with the same four files.
     */
    public static final PartialModel EXTRA_LARGE_10P_FRAME = block("bogie/extra_large/xl10p/frame");
    public static final PartialModel EXTRA_LARGE_10P_BELTS = block("bogie/extra_large/xl10p/belts");
    public static final PartialModel EXTRA_LARGE_10P_L_C_ROD = block("bogie/extra_large/xl10p/left_c_rod");
    public static final PartialModel EXTRA_LARGE_10P_R_C_ROD = block("bogie/extra_large/xl10p/right_c_rod");

    /**
     * LARGE_12P sits after the extra large sets but still resolves under bogie/large/l12p. Its
     * position in the file affects only initialization order, not the path. It declares a frame
     * and a c_rod pair with no belts.
     */
    public static final PartialModel LARGE_12P_FRAME = block("bogie/large/l12p/frame");
    public static final PartialModel LARGE_12P_L_C_ROD = block("bogie/large/l12p/left_c_rod");
    public static final PartialModel LARGE_12P_R_C_ROD = block("bogie/large/l12p/right_c_rod");

    // Large C
    public static final PartialModel LARGE_4C_FRAME = block("bogie/large/l4c/frame");
    /**
     * C sets carry slider and pin pairs instead of c_rods. Their file names use the short prefixes
     * l_ and r_ (l_slider, r_pin), not the left_/right_ prefixes used elsewhere in this class.
     * Copying a path from another family without adjusting this prefix would point at a different
     * file name.
     */
    public static final PartialModel LARGE_4C_L_SLIDER = block("bogie/large/l4c/l_slider");
    public static final PartialModel LARGE_4C_R_SLIDER = block("bogie/large/l4c/r_slider");
    public static final PartialModel LARGE_4C_L_PIN = block("bogie/large/l4c/l_pin");
    public static final PartialModel LARGE_4C_R_PIN = block("bogie/large/l4c/r_pin");

    /**
     * l6c set: frame plus l_/r_ slider and pin pairs, five files in all.
     */
    public static final PartialModel LARGE_6C_FRAME = block("bogie/large/l6c/frame");
    public static final PartialModel LARGE_6C_L_SLIDER = block("bogie/large/l6c/l_slider");
    public static final PartialModel LARGE_6C_R_SLIDER = block("bogie/large/l6c/r_slider");
    public static final PartialModel LARGE_6C_L_PIN = block("bogie/large/l6c/l_pin");
    public static final PartialModel LARGE_6C_R_PIN = block("bogie/large/l6c/r_pin");

    /**
     * l8c set: same five files as the other large C sets.
     */
    public static final PartialModel LARGE_8C_FRAME = block("bogie/large/l8c/frame");
    public static final PartialModel LARGE_8C_L_SLIDER = block("bogie/large/l8c/l_slider");
    public static final PartialModel LARGE_8C_R_SLIDER = block("bogie/large/l8c/r_slider");
    public static final PartialModel LARGE_8C_L_PIN = block("bogie/large/l8c/l_pin");
    public static final PartialModel LARGE_8C_R_PIN = block("bogie/large/l8c/r_pin");

    /**
     * l10c set: same five-file layout.
     */
    public static final PartialModel LARGE_10C_FRAME = block("bogie/large/l10c/frame");
    public static final PartialModel LARGE_10C_L_SLIDER = block("bogie/large/l10c/l_slider");
    public static final PartialModel LARGE_10C_R_SLIDER = block("bogie/large/l10c/r_slider");
    public static final PartialModel LARGE_10C_L_PIN = block("bogie/large/l10c/l_pin");
    public static final PartialModel LARGE_10C_R_PIN = block("bogie/large/l10c/r_pin");

    /**
     * l12c is the highest large C set declared, again with a frame and slider and pin pairs.
     */
    public static final PartialModel LARGE_12C_FRAME = block("bogie/large/l12c/frame");
    public static final PartialModel LARGE_12C_L_SLIDER = block("bogie/large/l12c/l_slider");
    public static final PartialModel LARGE_12C_R_SLIDER = block("bogie/large/l12c/r_slider");
    public static final PartialModel LARGE_12C_L_PIN = block("bogie/large/l12c/l_pin");
    public static final PartialModel LARGE_12C_R_PIN = block("bogie/large/l12c/r_pin");

    /**
     * Extra large C sets start at 2C, while the large C sets start at 4C. The extra large ones run
     * up to 10C and the large ones up to 12C. Each has the same five files under an xl<number>c
     * folder.
     */
    public static final PartialModel EXTRA_LARGE_2C_FRAME = block("bogie/extra_large/xl2c/frame");
    public static final PartialModel EXTRA_LARGE_2C_L_SLIDER = block("bogie/extra_large/xl2c/l_slider");
    public static final PartialModel EXTRA_LARGE_2C_R_SLIDER = block("bogie/extra_large/xl2c/r_slider");
    public static final PartialModel EXTRA_LARGE_2C_L_PIN = block("bogie/extra_large/xl2c/l_pin");
    public static final PartialModel EXTRA_LARGE_2C_R_PIN = block("bogie/extra_large/xl2c/r_pin");

    /**
     * xl4c set: frame, l_/r_ slider and l_/r_ pin.
     */
    public static final PartialModel EXTRA_LARGE_4C_FRAME = block("bogie/extra_large/xl4c/frame");
    public static final PartialModel EXTRA_LARGE_4C_L_SLIDER = block("bogie/extra_large/xl4c/l_slider");
    public static final PartialModel EXTRA_LARGE_4C_R_SLIDER = block("bogie/extra_large/xl4c/r_slider");
    public static final PartialModel EXTRA_LARGE_4C_L_PIN = block("bogie/extra_large/xl4c/l_pin");
    public static final PartialModel EXTRA_LARGE_4C_R_PIN = block("bogie/extra_large/xl4c/r_pin");

    /**
     * xl6c set: same five files.
     */
    public static final PartialModel EXTRA_LARGE_6C_FRAME = block("bogie/extra_large/xl6c/frame");
    public static final PartialModel EXTRA_LARGE_6C_L_SLIDER = block("bogie/extra_large/xl6c/l_slider");
    public static final PartialModel EXTRA_LARGE_6C_R_SLIDER = block("bogie/extra_large/xl6c/r_slider");
    public static final PartialModel EXTRA_LARGE_6C_L_PIN = block("bogie/extra_large/xl6c/l_pin");
    public static final PartialModel EXTRA_LARGE_6C_R_PIN = block("bogie/extra_large/xl6c/r_pin");

    /**
     * xl8c set: same five files.
     */
    public static final PartialModel EXTRA_LARGE_8C_FRAME = block("bogie/extra_large/xl8c/frame");
    public static final PartialModel EXTRA_LARGE_8C_L_SLIDER = block("bogie/extra_large/xl8c/l_slider");
    public static final PartialModel EXTRA_LARGE_8C_R_SLIDER = block("bogie/extra_large/xl8c/r_slider");
    public static final PartialModel EXTRA_LARGE_8C_L_PIN = block("bogie/extra_large/xl8c/l_pin");
    public static final PartialModel EXTRA_LARGE_8C_R_PIN = block("bogie/extra_large/xl8c/r_pin");

    /**
     * xl10c set: the last extra large C set.
     */
    public static final PartialModel EXTRA_LARGE_10C_FRAME = block("bogie/extra_large/xl10c/frame");
    public static final PartialModel EXTRA_LARGE_10C_L_SLIDER = block("bogie/extra_large/xl10c/l_slider");
    public static final PartialModel EXTRA_LARGE_10C_R_SLIDER = block("bogie/extra_large/xl10c/r_slider");
    public static final PartialModel EXTRA_LARGE_10C_L_PIN = block("bogie/extra_large/xl10c/l_pin");
    public static final PartialModel EXTRA_LARGE_10C_R_PIN = block("bogie/extra_large/xl10c/r_pin");

    // Large L
    public static final PartialModel LARGE_2L_FRAME = block("bogie/large/l2l/frame");
    /**
     * L sets hold a frame and a left_c_rod/right_c_rod pair under folder l<number>l. For example
     * LARGE_2L_L_C_ROD resolves through "block/bogie/large/l2l/left_c_rod".
     */
    public static final PartialModel LARGE_2L_L_C_ROD = block("bogie/large/l2l/left_c_rod");
    public static final PartialModel LARGE_2L_R_C_ROD = block("bogie/large/l2l/right_c_rod");

    public static final PartialModel LARGE_4L_FRAME = block("bogie/large/l4l/frame");
    public static final PartialModel LARGE_4L_L_C_ROD = block("bogie/large/l4l/left_c_rod");
    public static final PartialModel LARGE_4L_R_C_ROD = block("bogie/large/l4l/right_c_rod");

    /**
     * An E in the field name becomes an e after the l in the folder, so LARGE_4LE_ maps to
     * bogie/large/l4le. It has the same three files as the plain 4L set.
     */
    public static final PartialModel LARGE_4LE_FRAME = block("bogie/large/l4le/frame");
    public static final PartialModel LARGE_4LE_L_C_ROD = block("bogie/large/l4le/left_c_rod");
    public static final PartialModel LARGE_4LE_R_C_ROD = block("bogie/large/l4le/right_c_rod");

    /**
     * l6l set: frame and c_rod pair.
     */
    public static final PartialModel LARGE_6L_FRAME = block("bogie/large/l6l/frame");
    public static final PartialModel LARGE_6L_L_C_ROD = block("bogie/large/l6l/left_c_rod");
    public static final PartialModel LARGE_6L_R_C_ROD = block("bogie/large/l6l/right_c_rod");

    /**
     * l6le set, the e-suffixed variant of l6l, with the same three files.
     */
    public static final PartialModel LARGE_6LE_FRAME = block("bogie/large/l6le/frame");
    public static final PartialModel LARGE_6LE_L_C_ROD = block("bogie/large/l6le/left_c_rod");
    public static final PartialModel LARGE_6LE_R_C_ROD = block("bogie/large/l6le/right_c_rod");

    /**
     * l8l set: frame and c_rod pair.
     */
    public static final PartialModel LARGE_8L_FRAME = block("bogie/large/l8l/frame");
    public static final PartialModel LARGE_8L_L_C_ROD = block("bogie/large/l8l/left_c_rod");
    public static final PartialModel LARGE_8L_R_C_ROD = block("bogie/large/l8l/right_c_rod");

    /**
     * l10l set: frame and c_rod pair.
     */
    public static final PartialModel LARGE_10L_FRAME = block("bogie/large/l10l/frame");
    public static final PartialModel LARGE_10L_L_C_ROD = block("bogie/large/l10l/left_c_rod");
    public static final PartialModel LARGE_10L_R_C_ROD = block("bogie/large/l10l/right_c_rod");

    /**
     * l12l is the highest large L set declared here.
     */
    public static final PartialModel LARGE_12L_FRAME = block("bogie/large/l12l/frame");
    public static final PartialModel LARGE_12L_L_C_ROD = block("bogie/large/l12l/left_c_rod");
    public static final PartialModel LARGE_12L_R_C_ROD = block("bogie/large/l12l/right_c_rod");

    /**
     * EXTRA_LARGE_2L declares only a frame constant. Every other L set in this class also declares
     * a c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_2L_FRAME = block("bogie/extra_large/xl2l/frame");

    /**
     * xl4l set: frame and c_rod pair under bogie/extra_large/xl4l.
     */
    public static final PartialModel EXTRA_LARGE_4L_FRAME = block("bogie/extra_large/xl4l/frame");
    public static final PartialModel EXTRA_LARGE_4L_L_C_ROD = block("bogie/extra_large/xl4l/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4L_R_C_ROD = block("bogie/extra_large/xl4l/right_c_rod");

    /**
     * xl4le set, the e-suffixed variant, with the same three files.
     */
    public static final PartialModel EXTRA_LARGE_4LE_FRAME = block("bogie/extra_large/xl4le/frame");
    public static final PartialModel EXTRA_LARGE_4LE_L_C_ROD = block("bogie/extra_large/xl4le/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4LE_R_C_ROD = block("bogie/extra_large/xl4le/right_c_rod");

    /**
     * xl6l set: frame and c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_6L_FRAME = block("bogie/extra_large/xl6l/frame");
    public static final PartialModel EXTRA_LARGE_6L_L_C_ROD = block("bogie/extra_large/xl6l/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6L_R_C_ROD = block("bogie/extra_large/xl6l/right_c_rod");

    /**
     * xl6le set: frame and c_rod pair under folder xl6le.
     */
    public static final PartialModel EXTRA_LARGE_6LE_FRAME = block("bogie/extra_large/xl6le/frame");
    public static final PartialModel EXTRA_LARGE_6LE_L_C_ROD = block("bogie/extra_large/xl6le/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6LE_R_C_ROD = block("bogie/extra_large/xl6le/right_c_rod");

    /**
     * xl8l set: frame and c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_8L_FRAME = block("bogie/extra_large/xl8l/frame");
    public static final PartialModel EXTRA_LARGE_8L_L_C_ROD = block("bogie/extra_large/xl8l/left_c_rod");
    public static final PartialModel EXTRA_LARGE_8L_R_C_ROD = block("bogie/extra_large/xl8l/right_c_rod");

    /**
     * xl10l set: the last extra large L set.
     */
    public static final PartialModel EXTRA_LARGE_10L_FRAME = block("bogie/extra_large/xl10l/frame");
    public static final PartialModel EXTRA_LARGE_10L_L_C_ROD = block("bogie/extra_large/xl10l/left_c_rod");
    public static final PartialModel EXTRA_LARGE_10L_R_C_ROD = block("bogie/extra_large/xl10l/right_c_rod");

    // Large S
    public static final PartialModel LARGE_4S_FRAME = block("bogie/large/l4s/frame");
    /**
     * S sets hold a frame and a c_rod pair under l<number>s. The large S sets start at 4, and
     * there is no 2S constant in either size.
     */
    public static final PartialModel LARGE_4S_L_C_ROD = block("bogie/large/l4s/left_c_rod");
    public static final PartialModel LARGE_4S_R_C_ROD = block("bogie/large/l4s/right_c_rod");

    public static final PartialModel LARGE_6S_FRAME = block("bogie/large/l6s/frame");
    public static final PartialModel LARGE_6S_L_C_ROD = block("bogie/large/l6s/left_c_rod");
    public static final PartialModel LARGE_6S_R_C_ROD = block("bogie/large/l6s/right_c_rod");

    /**
     * l6se is the e-suffixed variant of l6s: folder l6se, same three files.
     */
    public static final PartialModel LARGE_6SE_FRAME = block("bogie/large/l6se/frame");
    public static final PartialModel LARGE_6SE_L_C_ROD = block("bogie/large/l6se/left_c_rod");
    public static final PartialModel LARGE_6SE_R_C_ROD = block("bogie/large/l6se/right_c_rod");

    /**
     * l8s set: frame and c_rod pair.
     */
    public static final PartialModel LARGE_8S_FRAME = block("bogie/large/l8s/frame");
    public static final PartialModel LARGE_8S_L_C_ROD = block("bogie/large/l8s/left_c_rod");
    public static final PartialModel LARGE_8S_R_C_ROD = block("bogie/large/l8s/right_c_rod");

    /**
     * l10s set: frame and c_rod pair.
     */
    public static final PartialModel LARGE_10S_FRAME = block("bogie/large/l10s/frame");
    public static final PartialModel LARGE_10S_L_C_ROD = block("bogie/large/l10s/left_c_rod");
    public static final PartialModel LARGE_10S_R_C_ROD = block("bogie/large/l10s/right_c_rod");

    /**
     * l12s set: the highest large S set.
     */
    public static final PartialModel LARGE_12S_FRAME = block("bogie/large/l12s/frame");
    public static final PartialModel LARGE_12S_L_C_ROD = block("bogie/large/l12s/left_c_rod");
    public static final PartialModel LARGE_12S_R_C_ROD = block("bogie/large/l12s/right_c_rod");

    /**
     * Extra large S sets use xl<number>s folders and span 4 to 10, plus the e-suffixed xl6se.
     */
    public static final PartialModel EXTRA_LARGE_4S_FRAME = block("bogie/extra_large/xl4s/frame");
    public static final PartialModel EXTRA_LARGE_4S_L_C_ROD = block("bogie/extra_large/xl4s/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4S_R_C_ROD = block("bogie/extra_large/xl4s/right_c_rod");

    public static final PartialModel EXTRA_LARGE_6S_FRAME = block("bogie/extra_large/xl6s/frame");
    public static final PartialModel EXTRA_LARGE_6S_L_C_ROD = block("bogie/extra_large/xl6s/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6S_R_C_ROD = block("bogie/extra_large/xl6s/right_c_rod");

    /**
     * xl6se: frame and c_rod pair, mirroring l6se.
     */
    public static final PartialModel EXTRA_LARGE_6SE_FRAME = block("bogie/extra_large/xl6se/frame");
    public static final PartialModel EXTRA_LARGE_6SE_L_C_ROD = block("bogie/extra_large/xl6se/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6SE_R_C_ROD = block("bogie/extra_large/xl6se/right_c_rod");

    /**
     * xl8s set: frame and c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_8S_FRAME = block("bogie/extra_large/xl8s/frame");
    public static final PartialModel EXTRA_LARGE_8S_L_C_ROD = block("bogie/extra_large/xl8s/left_c_rod");
    public static final PartialModel EXTRA_LARGE_8S_R_C_ROD = block("bogie/extra_large/xl8s/right_c_rod");

    /**
     * xl10s set: the last extra large S set.
     */
    public static final PartialModel EXTRA_LARGE_10S_FRAME = block("bogie/extra_large/xl10s/frame");
    public static final PartialModel EXTRA_LARGE_10S_L_C_ROD = block("bogie/extra_large/xl10s/left_c_rod");
    public static final PartialModel EXTRA_LARGE_10S_R_C_ROD = block("bogie/extra_large/xl10s/right_c_rod");

    // Large LW
    public static final PartialModel LARGE_2LW_FRAME = block("bogie/large/l2lw/frame");
    /**
     * LW sets use folders ending in lw, for example LARGE_2LW_ maps to l2lw. The 2LW set has only
     * a frame and a c_rod pair, while the 4LW and later full sets add m_rod, r_rod and e_rod
     * pairs.
     */
    public static final PartialModel LARGE_2LW_L_C_ROD = block("bogie/large/l2lw/left_c_rod");
    public static final PartialModel LARGE_2LW_R_C_ROD = block("bogie/large/l2lw/right_c_rod");

    /**
     * Full LW layout: a frame plus four left/right rod pairs (c, m, r, e), nine files in all.
     * Worked example: LARGE_4LW_R_E_ROD resolves through "block/bogie/large/l4lw/right_e_rod".
     */
    public static final PartialModel LARGE_4LW_FRAME = block("bogie/large/l4lw/frame");
    public static final PartialModel LARGE_4LW_L_C_ROD = block("bogie/large/l4lw/left_c_rod");
    public static final PartialModel LARGE_4LW_R_C_ROD = block("bogie/large/l4lw/right_c_rod");
    public static final PartialModel LARGE_4LW_L_M_ROD = block("bogie/large/l4lw/left_m_rod");
    public static final PartialModel LARGE_4LW_R_M_ROD = block("bogie/large/l4lw/right_m_rod");
    public static final PartialModel LARGE_4LW_L_R_ROD = block("bogie/large/l4lw/left_r_rod");
    public static final PartialModel LARGE_4LW_R_R_ROD = block("bogie/large/l4lw/right_r_rod");
    public static final PartialModel LARGE_4LW_L_E_ROD = block("bogie/large/l4lw/left_e_rod");
    public static final PartialModel LARGE_4LW_R_E_ROD = block("bogie/large/l4lw/right_e_rod");

    /**
     * In the LEW folder name the e comes between l and w, so LARGE_4LEW_ maps to l4lew. This set
     * uses the same nine-file rod layout as l4lw.
     */
    public static final PartialModel LARGE_4LEW_FRAME = block("bogie/large/l4lew/frame");
    public static final PartialModel LARGE_4LEW_L_C_ROD = block("bogie/large/l4lew/left_c_rod");
    public static final PartialModel LARGE_4LEW_R_C_ROD = block("bogie/large/l4lew/right_c_rod");
    public static final PartialModel LARGE_4LEW_L_M_ROD = block("bogie/large/l4lew/left_m_rod");
    public static final PartialModel LARGE_4LEW_R_M_ROD = block("bogie/large/l4lew/right_m_rod");
    public static final PartialModel LARGE_4LEW_L_R_ROD = block("bogie/large/l4lew/left_r_rod");
    public static final PartialModel LARGE_4LEW_R_R_ROD = block("bogie/large/l4lew/right_r_rod");
    public static final PartialModel LARGE_4LEW_L_E_ROD = block("bogie/large/l4lew/left_e_rod");
    public static final PartialModel LARGE_4LEW_R_E_ROD = block("bogie/large/l4lew/right_e_rod");

    /**
     * l6lw set: frame plus c, m, r and e rod pairs.
     */
    public static final PartialModel LARGE_6LW_FRAME = block("bogie/large/l6lw/frame");
    public static final PartialModel LARGE_6LW_L_C_ROD = block("bogie/large/l6lw/left_c_rod");
    public static final PartialModel LARGE_6LW_R_C_ROD = block("bogie/large/l6lw/right_c_rod");
    public static final PartialModel LARGE_6LW_L_M_ROD = block("bogie/large/l6lw/left_m_rod");
    public static final PartialModel LARGE_6LW_R_M_ROD = block("bogie/large/l6lw/right_m_rod");
    public static final PartialModel LARGE_6LW_L_R_ROD = block("bogie/large/l6lw/left_r_rod");
    public static final PartialModel LARGE_6LW_R_R_ROD = block("bogie/large/l6lw/right_r_rod");
    public static final PartialModel LARGE_6LW_L_E_ROD = block("bogie/large/l6lw/left_e_rod");
    public static final PartialModel LARGE_6LW_R_E_ROD = block("bogie/large/l6lw/right_e_rod");

    /**
     * l6lew declares only a frame and a c_rod pair among the rod files, plus the belts constant
     * declared just below. The LEW and LW sets therefore do not share one layout.
     */
    public static final PartialModel LARGE_6LEW_FRAME = block("bogie/large/l6lew/frame");
    public static final PartialModel LARGE_6LEW_L_C_ROD = block("bogie/large/l6lew/left_c_rod");
    public static final PartialModel LARGE_6LEW_R_C_ROD = block("bogie/large/l6lew/right_c_rod");

    /**
     * Belts file for l6lew. It is loaded from the same folder as the frame above it.
     */
    public static final PartialModel LARGE_6LEW_BELTS = block("bogie/large/l6lew/belts");

    /**
     * l8lw set: full nine-file rod layout.
     */
    public static final PartialModel LARGE_8LW_FRAME = block("bogie/large/l8lw/frame");
    public static final PartialModel LARGE_8LW_L_C_ROD = block("bogie/large/l8lw/left_c_rod");
    public static final PartialModel LARGE_8LW_R_C_ROD = block("bogie/large/l8lw/right_c_rod");
    public static final PartialModel LARGE_8LW_L_M_ROD = block("bogie/large/l8lw/left_m_rod");
    public static final PartialModel LARGE_8LW_R_M_ROD = block("bogie/large/l8lw/right_m_rod");
    public static final PartialModel LARGE_8LW_L_R_ROD = block("bogie/large/l8lw/left_r_rod");
    public static final PartialModel LARGE_8LW_R_R_ROD = block("bogie/large/l8lw/right_r_rod");
    public static final PartialModel LARGE_8LW_L_E_ROD = block("bogie/large/l8lw/left_e_rod");
    public static final PartialModel LARGE_8LW_R_E_ROD = block("bogie/large/l8lw/right_e_rod");

    /**
     * l10lw set: full nine-file rod layout.
     */
    public static final PartialModel LARGE_10LW_FRAME = block("bogie/large/l10lw/frame");
    public static final PartialModel LARGE_10LW_L_C_ROD = block("bogie/large/l10lw/left_c_rod");
    public static final PartialModel LARGE_10LW_R_C_ROD = block("bogie/large/l10lw/right_c_rod");
    public static final PartialModel LARGE_10LW_L_M_ROD = block("bogie/large/l10lw/left_m_rod");
    public static final PartialModel LARGE_10LW_R_M_ROD = block("bogie/large/l10lw/right_m_rod");
    public static final PartialModel LARGE_10LW_L_R_ROD = block("bogie/large/l10lw/left_r_rod");
    public static final PartialModel LARGE_10LW_R_R_ROD = block("bogie/large/l10lw/right_r_rod");
    public static final PartialModel LARGE_10LW_L_E_ROD = block("bogie/large/l10lw/left_e_rod");
    public static final PartialModel LARGE_10LW_R_E_ROD = block("bogie/large/l10lw/right_e_rod");

    public static final PartialModel LARGE_12LW_FRAME = block("bogie/large/l12lw/frame");
    /**
     * l12lw is the only large LW set here with both a belts file and the full set of four rod
     * pairs.
     */
    public static final PartialModel LARGE_12LW_BELTS = block("bogie/large/l12lw/belts");
    public static final PartialModel LARGE_12LW_L_C_ROD = block("bogie/large/l12lw/left_c_rod");
    public static final PartialModel LARGE_12LW_R_C_ROD = block("bogie/large/l12lw/right_c_rod");
    public static final PartialModel LARGE_12LW_L_M_ROD = block("bogie/large/l12lw/left_m_rod");
    public static final PartialModel LARGE_12LW_R_M_ROD = block("bogie/large/l12lw/right_m_rod");
    public static final PartialModel LARGE_12LW_L_R_ROD = block("bogie/large/l12lw/left_r_rod");
    public static final PartialModel LARGE_12LW_R_R_ROD = block("bogie/large/l12lw/right_r_rod");
    public static final PartialModel LARGE_12LW_L_E_ROD = block("bogie/large/l12lw/left_e_rod");
    public static final PartialModel LARGE_12LW_R_E_ROD = block("bogie/large/l12lw/right_e_rod");

    /**
     * Extra large LW sets use xl<number>lw folders. Like l2lw, xl2lw declares only a frame and a
     * c_rod pair.
     */
    public static final PartialModel EXTRA_LARGE_2LW_FRAME = block("bogie/extra_large/xl2lw/frame");
    public static final PartialModel EXTRA_LARGE_2LW_L_C_ROD = block("bogie/extra_large/xl2lw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_2LW_R_C_ROD = block("bogie/extra_large/xl2lw/right_c_rod");

    /**
     * xl4lw set: frame plus c, m, r and e rod pairs.
     */
    public static final PartialModel EXTRA_LARGE_4LW_FRAME = block("bogie/extra_large/xl4lw/frame");
    public static final PartialModel EXTRA_LARGE_4LW_L_C_ROD = block("bogie/extra_large/xl4lw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4LW_R_C_ROD = block("bogie/extra_large/xl4lw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_4LW_L_M_ROD = block("bogie/extra_large/xl4lw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_4LW_R_M_ROD = block("bogie/extra_large/xl4lw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_4LW_L_R_ROD = block("bogie/extra_large/xl4lw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_4LW_R_R_ROD = block("bogie/extra_large/xl4lw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_4LW_L_E_ROD = block("bogie/extra_large/xl4lw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_4LW_R_E_ROD = block("bogie/extra_large/xl4lw/right_e_rod");

    /**
     * xl4lew set: folder xl4lew, full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_4LEW_FRAME = block("bogie/extra_large/xl4lew/frame");
    public static final PartialModel EXTRA_LARGE_4LEW_L_C_ROD = block("bogie/extra_large/xl4lew/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_R_C_ROD = block("bogie/extra_large/xl4lew/right_c_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_L_M_ROD = block("bogie/extra_large/xl4lew/left_m_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_R_M_ROD = block("bogie/extra_large/xl4lew/right_m_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_L_R_ROD = block("bogie/extra_large/xl4lew/left_r_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_R_R_ROD = block("bogie/extra_large/xl4lew/right_r_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_L_E_ROD = block("bogie/extra_large/xl4lew/left_e_rod");
    public static final PartialModel EXTRA_LARGE_4LEW_R_E_ROD = block("bogie/extra_large/xl4lew/right_e_rod");

    /**
     * xl6lw set: full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_6LW_FRAME = block("bogie/extra_large/xl6lw/frame");
    public static final PartialModel EXTRA_LARGE_6LW_L_C_ROD = block("bogie/extra_large/xl6lw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6LW_R_C_ROD = block("bogie/extra_large/xl6lw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_6LW_L_M_ROD = block("bogie/extra_large/xl6lw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_6LW_R_M_ROD = block("bogie/extra_large/xl6lw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_6LW_L_R_ROD = block("bogie/extra_large/xl6lw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_6LW_R_R_ROD = block("bogie/extra_large/xl6lw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_6LW_L_E_ROD = block("bogie/extra_large/xl6lw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_6LW_R_E_ROD = block("bogie/extra_large/xl6lw/right_e_rod");

    /**
     * xl6lew mirrors l6lew: a frame and a c_rod pair, with belts declared just below.
     */
    public static final PartialModel EXTRA_LARGE_6LEW_FRAME = block("bogie/extra_large/xl6lew/frame");
    public static final PartialModel EXTRA_LARGE_6LEW_L_C_ROD = block("bogie/extra_large/xl6lew/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6LEW_R_C_ROD = block("bogie/extra_large/xl6lew/right_c_rod");

    /**
     * Belts file for xl6lew, in the same folder as its frame.
     */
    public static final PartialModel EXTRA_LARGE_6LEW_BELTS = block("bogie/extra_large/xl6lew/belts");

    /**
     * xl8lw set: full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_8LW_FRAME = block("bogie/extra_large/xl8lw/frame");
    public static final PartialModel EXTRA_LARGE_8LW_L_C_ROD = block("bogie/extra_large/xl8lw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_8LW_R_C_ROD = block("bogie/extra_large/xl8lw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_8LW_L_M_ROD = block("bogie/extra_large/xl8lw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_8LW_R_M_ROD = block("bogie/extra_large/xl8lw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_8LW_L_R_ROD = block("bogie/extra_large/xl8lw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_8LW_R_R_ROD = block("bogie/extra_large/xl8lw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_8LW_L_E_ROD = block("bogie/extra_large/xl8lw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_8LW_R_E_ROD = block("bogie/extra_large/xl8lw/right_e_rod");

    /**
     * xl10lw set: the last extra large LW set, full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_10LW_FRAME = block("bogie/extra_large/xl10lw/frame");
    public static final PartialModel EXTRA_LARGE_10LW_L_C_ROD = block("bogie/extra_large/xl10lw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_10LW_R_C_ROD = block("bogie/extra_large/xl10lw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_10LW_L_M_ROD = block("bogie/extra_large/xl10lw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_10LW_R_M_ROD = block("bogie/extra_large/xl10lw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_10LW_L_R_ROD = block("bogie/extra_large/xl10lw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_10LW_R_R_ROD = block("bogie/extra_large/xl10lw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_10LW_L_E_ROD = block("bogie/extra_large/xl10lw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_10LW_R_E_ROD = block("bogie/extra_large/xl10lw/right_e_rod");

    // Large SW
    public static final PartialModel LARGE_4SW_FRAME = block("bogie/large/l4sw/frame");
    /**
     * SW sets use folders ending in sw, for example LARGE_4SW_ maps to l4sw. The full ones carry
     * c, m, r and e rod pairs alongside the frame, the same nine files as a full LW set.
     */
    public static final PartialModel LARGE_4SW_L_C_ROD = block("bogie/large/l4sw/left_c_rod");
    public static final PartialModel LARGE_4SW_R_C_ROD = block("bogie/large/l4sw/right_c_rod");
    public static final PartialModel LARGE_4SW_L_M_ROD = block("bogie/large/l4sw/left_m_rod");
    public static final PartialModel LARGE_4SW_R_M_ROD = block("bogie/large/l4sw/right_m_rod");
    public static final PartialModel LARGE_4SW_L_R_ROD = block("bogie/large/l4sw/left_r_rod");
    public static final PartialModel LARGE_4SW_R_R_ROD = block("bogie/large/l4sw/right_r_rod");
    public static final PartialModel LARGE_4SW_L_E_ROD = block("bogie/large/l4sw/left_e_rod");
    public static final PartialModel LARGE_4SW_R_E_ROD = block("bogie/large/l4sw/right_e_rod");

    /**
     * l6sw set: full nine-file layout.
     */
    public static final PartialModel LARGE_6SW_FRAME = block("bogie/large/l6sw/frame");
    public static final PartialModel LARGE_6SW_L_C_ROD = block("bogie/large/l6sw/left_c_rod");
    public static final PartialModel LARGE_6SW_R_C_ROD = block("bogie/large/l6sw/right_c_rod");
    public static final PartialModel LARGE_6SW_L_M_ROD = block("bogie/large/l6sw/left_m_rod");
    public static final PartialModel LARGE_6SW_R_M_ROD = block("bogie/large/l6sw/right_m_rod");
    public static final PartialModel LARGE_6SW_L_R_ROD = block("bogie/large/l6sw/left_r_rod");
    public static final PartialModel LARGE_6SW_R_R_ROD = block("bogie/large/l6sw/right_r_rod");
    public static final PartialModel LARGE_6SW_L_E_ROD = block("bogie/large/l6sw/left_e_rod");
    public static final PartialModel LARGE_6SW_R_E_ROD = block("bogie/large/l6sw/right_e_rod");

    /**
     * l6sew declares only a frame and a c_rod pair, under folder l6sew with the e between s and w.
     */
    public static final PartialModel LARGE_6SEW_FRAME = block("bogie/large/l6sew/frame");
    public static final PartialModel LARGE_6SEW_L_C_ROD = block("bogie/large/l6sew/left_c_rod");
    public static final PartialModel LARGE_6SEW_R_C_ROD = block("bogie/large/l6sew/right_c_rod");

    /**
     * l8sw set: full nine-file layout.
     */
    public static final PartialModel LARGE_8SW_FRAME = block("bogie/large/l8sw/frame");
    public static final PartialModel LARGE_8SW_L_C_ROD = block("bogie/large/l8sw/left_c_rod");
    public static final PartialModel LARGE_8SW_R_C_ROD = block("bogie/large/l8sw/right_c_rod");
    public static final PartialModel LARGE_8SW_L_M_ROD = block("bogie/large/l8sw/left_m_rod");
    public static final PartialModel LARGE_8SW_R_M_ROD = block("bogie/large/l8sw/right_m_rod");
    public static final PartialModel LARGE_8SW_L_R_ROD = block("bogie/large/l8sw/left_r_rod");
    public static final PartialModel LARGE_8SW_R_R_ROD = block("bogie/large/l8sw/right_r_rod");
    public static final PartialModel LARGE_8SW_L_E_ROD = block("bogie/large/l8sw/left_e_rod");
    public static final PartialModel LARGE_8SW_R_E_ROD = block("bogie/large/l8sw/right_e_rod");

    /**
     * l10sw set: full nine-file layout.
     */
    public static final PartialModel LARGE_10SW_FRAME = block("bogie/large/l10sw/frame");
    public static final PartialModel LARGE_10SW_L_C_ROD = block("bogie/large/l10sw/left_c_rod");
    public static final PartialModel LARGE_10SW_R_C_ROD = block("bogie/large/l10sw/right_c_rod");
    public static final PartialModel LARGE_10SW_L_M_ROD = block("bogie/large/l10sw/left_m_rod");
    public static final PartialModel LARGE_10SW_R_M_ROD = block("bogie/large/l10sw/right_m_rod");
    public static final PartialModel LARGE_10SW_L_R_ROD = block("bogie/large/l10sw/left_r_rod");
    public static final PartialModel LARGE_10SW_R_R_ROD = block("bogie/large/l10sw/right_r_rod");
    public static final PartialModel LARGE_10SW_L_E_ROD = block("bogie/large/l10sw/left_e_rod");
    public static final PartialModel LARGE_10SW_R_E_ROD = block("bogie/large/l10sw/right_e_rod");

    /**
     * l12sw set: the highest large SW set, full nine-file layout.
     */
    public static final PartialModel LARGE_12SW_FRAME = block("bogie/large/l12sw/frame");
    public static final PartialModel LARGE_12SW_L_C_ROD = block("bogie/large/l12sw/left_c_rod");
    public static final PartialModel LARGE_12SW_R_C_ROD = block("bogie/large/l12sw/right_c_rod");
    public static final PartialModel LARGE_12SW_L_M_ROD = block("bogie/large/l12sw/left_m_rod");
    public static final PartialModel LARGE_12SW_R_M_ROD = block("bogie/large/l12sw/right_m_rod");
    public static final PartialModel LARGE_12SW_L_R_ROD = block("bogie/large/l12sw/left_r_rod");
    public static final PartialModel LARGE_12SW_R_R_ROD = block("bogie/large/l12sw/right_r_rod");
    public static final PartialModel LARGE_12SW_L_E_ROD = block("bogie/large/l12sw/left_e_rod");
    public static final PartialModel LARGE_12SW_R_E_ROD = block("bogie/large/l12sw/right_e_rod");

    /**
     * Extra large SW sets use xl<number>sw folders and span 4 to 10, plus xl6sew.
     */
    public static final PartialModel EXTRA_LARGE_4SW_FRAME = block("bogie/extra_large/xl4sw/frame");
    public static final PartialModel EXTRA_LARGE_4SW_L_C_ROD = block("bogie/extra_large/xl4sw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_4SW_R_C_ROD = block("bogie/extra_large/xl4sw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_4SW_L_M_ROD = block("bogie/extra_large/xl4sw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_4SW_R_M_ROD = block("bogie/extra_large/xl4sw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_4SW_L_R_ROD = block("bogie/extra_large/xl4sw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_4SW_R_R_ROD = block("bogie/extra_large/xl4sw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_4SW_L_E_ROD = block("bogie/extra_large/xl4sw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_4SW_R_E_ROD = block("bogie/extra_large/xl4sw/right_e_rod");

    /**
     * xl6sw set: full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_6SW_FRAME = block("bogie/extra_large/xl6sw/frame");
    public static final PartialModel EXTRA_LARGE_6SW_L_C_ROD = block("bogie/extra_large/xl6sw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6SW_R_C_ROD = block("bogie/extra_large/xl6sw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_6SW_L_M_ROD = block("bogie/extra_large/xl6sw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_6SW_R_M_ROD = block("bogie/extra_large/xl6sw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_6SW_L_R_ROD = block("bogie/extra_large/xl6sw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_6SW_R_R_ROD = block("bogie/extra_large/xl6sw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_6SW_L_E_ROD = block("bogie/extra_large/xl6sw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_6SW_R_E_ROD = block("bogie/extra_large/xl6sw/right_e_rod");

    /**
     * xl6sew mirrors l6sew: a frame and a c_rod pair only.
     */
    public static final PartialModel EXTRA_LARGE_6SEW_FRAME = block("bogie/extra_large/xl6sew/frame");
    public static final PartialModel EXTRA_LARGE_6SEW_L_C_ROD = block("bogie/extra_large/xl6sew/left_c_rod");
    public static final PartialModel EXTRA_LARGE_6SEW_R_C_ROD = block("bogie/extra_large/xl6sew/right_c_rod");

    /**
     * xl8sw set: full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_8SW_FRAME = block("bogie/extra_large/xl8sw/frame");
    public static final PartialModel EXTRA_LARGE_8SW_L_C_ROD = block("bogie/extra_large/xl8sw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_8SW_R_C_ROD = block("bogie/extra_large/xl8sw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_8SW_L_M_ROD = block("bogie/extra_large/xl8sw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_8SW_R_M_ROD = block("bogie/extra_large/xl8sw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_8SW_L_R_ROD = block("bogie/extra_large/xl8sw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_8SW_R_R_ROD = block("bogie/extra_large/xl8sw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_8SW_L_E_ROD = block("bogie/extra_large/xl8sw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_8SW_R_E_ROD = block("bogie/extra_large/xl8sw/right_e_rod");

    /**
     * xl10sw set: the last constants declared, full nine-file layout.
     */
    public static final PartialModel EXTRA_LARGE_10SW_FRAME = block("bogie/extra_large/xl10sw/frame");
    public static final PartialModel EXTRA_LARGE_10SW_L_C_ROD = block("bogie/extra_large/xl10sw/left_c_rod");
    public static final PartialModel EXTRA_LARGE_10SW_R_C_ROD = block("bogie/extra_large/xl10sw/right_c_rod");
    public static final PartialModel EXTRA_LARGE_10SW_L_M_ROD = block("bogie/extra_large/xl10sw/left_m_rod");
    public static final PartialModel EXTRA_LARGE_10SW_R_M_ROD = block("bogie/extra_large/xl10sw/right_m_rod");
    public static final PartialModel EXTRA_LARGE_10SW_L_R_ROD = block("bogie/extra_large/xl10sw/left_r_rod");
    public static final PartialModel EXTRA_LARGE_10SW_R_R_ROD = block("bogie/extra_large/xl10sw/right_r_rod");
    public static final PartialModel EXTRA_LARGE_10SW_L_E_ROD = block("bogie/extra_large/xl10sw/left_e_rod");
    public static final PartialModel EXTRA_LARGE_10SW_R_E_ROD = block("bogie/extra_large/xl10sw/right_e_rod");

    /**
     * Shared factory behind every constant above. It is private, so only this class's field
     * initializers use it. Because those initializers run during class initialization, an
     * exception thrown here aborts initialization with ExceptionInInitializerError, and later uses
     * of the class then fail with NoClassDefFoundError.
     */
    private static PartialModel block(String path) {
        // String concatenation never throws on null, so a null path would become "block/null"
        // before asResource sees it. Worked example: path "bogie/small/t4/frame" becomes
        // "block/bogie/small/t4/frame".
        return PartialModel.of(BlocksBogies.asResource("block/" + path));
    }

    /**
     * Calling any static method triggers class initialization if it has not already happened. So
     * this call runs every field initializer above, in order, before its body executes, and the
     * log line is printed only after all constants have been built. If a field was read earlier,
     * the class is already initialized and only the log line runs. Each call logs again, but the
     * fields are built only once.
     */
    public static void init() {
        // init static fields
        BlocksBogies.LOGGER.info("Registered partial models for Create: Blocks & Bogies");
    }
}
