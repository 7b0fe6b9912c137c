/*
 * Drives the animated model of a five-axle bogie with Walschaerts valve gear on both sides, in two
 * sizes that differ only in models, rod dimensions and placement offsets. Each size's constructor
 * asks an ElementProvider for every model instance once and keeps them in final fields, and update
 * then re-poses all of them from the upright flag and the wheel angle. On each side, one
 * RodRenderer.VisualResults built from the size's static rod parameters is shared by the nine
 * visualize calls, so every rod on that side is posed from the same solved linkage. Wheels,
 * eccentric crank, belt and frame are posed directly in update, and a row of shafts spins with the
 * same angle.
 */
package com.lorvinix.create_bb.renderers.walschaerts;

import com.lorvinix.create_bb.data.math.RodCalculations;
import com.lorvinix.create_bb.data.math.RodRenderer;
import com.lorvinix.create_bb.data.rotation.BlocksBogiesBogieDisplay;
import com.lorvinix.create_bb.registry.BogiePartials;
import com.lorvinix.create_bb.renderers.unified.ElementProvider;
import com.lorvinix.create_bb.renderers.unified.ScrollHandle;
import com.zurrtum.create.catnip.data.Pair;
import com.zurrtum.create.client.AllPartialModels;
import com.zurrtum.create.client.AllSpriteShifts;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;

import net.minecraft.core.Direction;

/**
 * Abstract base for the two nested sizes; it adds nothing to BlocksBogiesBogieDisplay in this
 * file, so all behaviour lives in each subclass's constructor and update override.
 */
public abstract class QuintupleAxleWalschaertsLongDisplay extends BlocksBogiesBogieDisplay {

    /**
     * Smaller size: wheelsets sit one block up and 1.6875 apart along z, with eight spinning
     * shafts.
     */
    public static class QuintupleAxleLargeWalschaertsLong extends QuintupleAxleWalschaertsLongDisplay {
        /**
         * Rod dimensions for this size, passed unchanged into every VisualResults built in update.
         * Being static and final, they are shared by all instances of this size, so a change here
         * moves every rod this size draws. Fractions are written as sixteenths, so 3.0f / 16.0f is
         * 0.1875.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(
            2.5625f, 0.5625f, 3.0f / 16.0f, // connecting rod; |bc|
            2.5625f, 0.5625f, 3.0f / 16.0f, // main rod; |cs|
            4.0f / 16.0f, // piston state; |dp|
            4.625f, // radius rod; |ce|
            2.4375f, 1.0f, 3.0f / 16.0f, // expansion link; |ef| and relative |el|, |lg|
            13.0f / 16.0f, // eccentric rod; |eh|
            6.0f / 16.0f, 6.0f / 16.0f, 7.0f / 16.0f, // combination lever; relative |mj|, |jk|, |ml|
            4.625f, // union link; |gl|
            16.0f / 16.0f, // valve stem; |mp|
            0.0f // valve stem translation L; |pn|
        );

        /**
         * Body frame, posed only by its scale and the upright flip.
         */
        private final Affine<?> frame;
        private final Affine<?> belt;
        /**
         * Handle that shifts the belt texture along its sprite shift; it comes from the same
         * createScrolling call as belt and must stay paired with it.
         */
        private final ScrollHandle beltScroll;

        /**
         * Right (r_) and left (l_) instance of each valve-gear part; update picks the right one
         * when the side index is 0 and the left one when it is 1.
         */
        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        private final Affine<?> r_r_rod, l_r_rod;
        private final Affine<?> r_e_link, l_e_link;
        private final Affine<?> r_e_rod, l_e_rod;
        private final Affine<?> r_c_lever, l_c_lever;
        private final Affine<?> r_u_link, l_u_link;
        private final Affine<?> r_v_stem, l_v_stem;

        /**
         * Crank given the same pose as the middle wheelset, so it turns with that axle.
         */
        private final Affine<?> e_crank;
        /**
         * Two outer wheelsets: index 0 at negative z and index 1 at positive z.
         */
        private final Affine<?>[] wheels;
        private final Affine<?> wheelBlind;
        /**
         * Wheelsets between the outer pair and the middle; wheelBlind is the single middle
         * wheelset at z = 0.
         */
        private final Affine<?>[] wheelsSemiBlind;

        /**
         * Shaft models; update poses each index explicitly, so the count passed to create must be
         * at least the highest index used plus one.
         */
        private final Affine<?>[] shafts;

        /**
         * Creates every instance once; update only transforms them, so any part not created here
         * cannot be posed later.
         */
        public QuintupleAxleLargeWalschaertsLong(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.LARGE_10LW_FRAME);

            // One call yields both the belt model and its scroll handle, which are split into two
            // fields below.
            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> bel = prov.createScrolling(BogiePartials.LARGE_10P_BELTS, AllSpriteShifts.BOGEY_BELT);
            belt = bel.getFirst();
            beltScroll = bel.getSecond();

            r_c_rod = prov.create(BogiePartials.LARGE_10LW_R_C_ROD);
            l_c_rod = prov.create(BogiePartials.LARGE_10LW_L_C_ROD);
            r_m_rod = prov.create(BogiePartials.LARGE_10LW_R_M_ROD);
            l_m_rod = prov.create(BogiePartials.LARGE_10LW_L_M_ROD);
            r_p_rod = prov.create(BogiePartials.LARGE_R_P_ROD_WALSCHAERTS);
            l_p_rod = prov.create(BogiePartials.LARGE_L_P_ROD_WALSCHAERTS);
            r_r_rod = prov.create(BogiePartials.LARGE_10LW_R_R_ROD);
            l_r_rod = prov.create(BogiePartials.LARGE_10LW_L_R_ROD);
            r_e_link = prov.create(BogiePartials.LARGE_R_E_LINK);
            l_e_link = prov.create(BogiePartials.LARGE_L_E_LINK);
            r_e_rod = prov.create(BogiePartials.LARGE_10LW_R_E_ROD);
            l_e_rod = prov.create(BogiePartials.LARGE_10LW_L_E_ROD);
            r_c_lever = prov.create(BogiePartials.LARGE_R_C_LEVER);
            l_c_lever = prov.create(BogiePartials.LARGE_L_C_LEVER);
            r_u_link = prov.create(BogiePartials.LARGE_R_U_LINK);
            l_u_link = prov.create(BogiePartials.LARGE_L_U_LINK);
            r_v_stem = prov.create(BogiePartials.LARGE_R_V_STEM);
            l_v_stem = prov.create(BogiePartials.LARGE_L_V_STEM);

            e_crank = prov.create(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK);
            // The second argument asks for that many instances of the same model, returned as an
            // array.
            wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            wheelBlind = prov.create(BogiePartials.LARGE_SHARED_WHEELS_BLIND);
            wheelsSemiBlind = prov.create(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, 2);

            shafts = prov.create(AllPartialModels.SHAFT, 8);
        }

        /**
         * Called with the current wheel angle in degrees to re-pose everything. When upright is
         * false, the bogie is turned 180 degrees about Y and the wheel, crank and belt motions are
         * negated, so they keep turning the same way in world space.
         */
        @Override
        public void update(boolean upright, float roundedAngle) {
            // slightly shrunk to avoid z-fighting
            frame.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // The scroll offset is proportional to the angle, and the sign flip matches the 180
            // degree turn of the belt; for example, angle 90 scrolls by about 0.4909 when upright
            // and by -0.4909 otherwise.
            beltScroll.scroll(0.0054541538f * (upright ? roundedAngle : -roundedAngle));
            // slightly shrunk to avoid z-fighting
            belt.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // Side 0 drives the right-hand parts and side 1 the left-hand ones.
            for (int i = 0; i < 2; i++) {
                // VisualResults is built per side from the side index, angle and flip flag, then
                // read by all nine calls, so the rods on each side agree with one another.
                var results = new RodRenderer.VisualResults(i, roundedAngle, upright, PARAMS);
                RodRenderer.visualizeConnectingRod(i == 0 ? r_c_rod : l_c_rod, results);
                RodRenderer.visualizeMainRod(i == 0 ? r_m_rod : l_m_rod, results);
                RodRenderer.visualizePistonRod(i == 0 ? r_p_rod : l_p_rod, results);
                RodRenderer.visualizeRadiusRod(i == 0 ? r_r_rod : l_r_rod, results);
                RodRenderer.visualizeExpansionLink(i == 0 ? r_e_link : l_e_link, results);
                RodRenderer.visualizeEccentricRod(i == 0 ? r_e_rod : l_e_rod, results);
                RodRenderer.visualizeCombinationLever(i == 0 ? r_c_lever : l_c_lever, results);
                RodRenderer.visualizeUnionLink(i == 0 ? r_u_link : l_u_link, results);
                RodRenderer.visualizeValveStem(i == 0 ? r_v_stem : l_v_stem, results);
            }

            // Transforms apply to the model in reverse call order: it first spins about its own X
            // axle, then is flipped, then is moved to its axle at height 1.0 and z = -3.375.
            // Turning 180 degrees about Y reverses the X axis, so spinning by -angle before the
            // flip equals spinning by +angle after it, and the world spin matches the upright
            // case.
            wheels[0].translate(0, 1.0f, -3.375f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheels[1].translate(0, 1.0f, 3.375f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // Axles are evenly spaced 1.6875 apart, at -3.375, -1.6875, 0, 1.6875 and 3.375.
            wheelsSemiBlind[0].translate(0, 1.0f, -1.6875f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[1].translate(0, 1.0f, 1.6875f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelBlind.translate(0, 1.0f, 0).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // Same pose as the middle wheelset, so the crank turns in step with that axle.
            e_crank.translate(0, 1.0f, 0).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);

            // Each shaft is shifted half a block in x and centred so its rotations pivot about the
            // block centre. It is then spun about its own up axis by the angle, and that axis is
            // turned to point east. Here z is -(4 + 14/16) = -4.875, and the next line uses 3.875.
            shafts[0].translate(-1f / 2, 4f / 16f, -(4f + 14f / 16f)).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            shafts[1].translate(-1f / 2, 4f / 16f,  (3f + 14f / 16f)).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            // From here on, the shafts lie along south instead of east; their z offsets come in
            // pairs, such as -4.5 and 3.5.
            shafts[2].translate(-1f / 2, 4f / 16f, -(4f + 8f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[3].translate(-1f / 2, 4f / 16f,  (3f + 8f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[4].translate(-1f / 2, 4f / 16f, -(3f + 1f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[5].translate(-1f / 2, 4f / 16f, (2f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[6].translate(-1f / 2, 4f / 16f, -(1f + 6f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[7].translate(-1f / 2, 4f / 16f, (5f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
        }
    }

    /**
     * Larger size: wheelsets sit 1.25 up and 2.25 apart, the rods are longer, and twelve shafts
     * are posed.
     */
    public static class QuintupleAxleExtraLargeWalschaertsLong extends QuintupleAxleWalschaertsLongDisplay {
        /**
         * Same layout as the smaller size's parameters; for instance, the connecting and main rods
         * grow from 2.5625 to 3.625, and the valve stem grows from 1.0 to 1.25.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(
            3.625f, 0.6875f, 4.0f / 16.0f, // connecting rod; |bc|
            3.625f, 0.6875f, 4.0f / 16.0f, // main rod; |cs|
            6.0f / 16.0f, // piston state; |dp|
            5.4375f, // radius rod; |ce|
            2.25f, 1.0625f, 3.0f / 16.0f, // expansion link; |ef| and relative |el|, |lg|
            14.0f / 16.0f, // eccentric rod; |eh|
            7.0f / 16.0f, 5.0f / 16.0f, 9.0f / 16.0f, // combination lever; relative |mj|, |jk|, |ml|
            5.4375f, // union link; |gl|
            20.0f / 16.0f, // valve stem; |mp|
            0.0f // valve stem translation L; |pn|
        );

        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;

        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        private final Affine<?> r_r_rod, l_r_rod;
        private final Affine<?> r_e_link, l_e_link;
        private final Affine<?> r_e_rod, l_e_rod;
        private final Affine<?> r_c_lever, l_c_lever;
        private final Affine<?> r_u_link, l_u_link;
        private final Affine<?> r_v_stem, l_v_stem;

        private final Affine<?> e_crank;
        private final Affine<?>[] wheels;
        private final Affine<?> wheelBlind;
        private final Affine<?>[] wheelsSemiBlind;

        private final Affine<?>[] shafts;

        /**
         * Mirrors the smaller constructor with the extra-large models, and asks for twelve shafts
         * to cover indexes 0 to 11.
         */
        public QuintupleAxleExtraLargeWalschaertsLong(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.EXTRA_LARGE_10LW_FRAME);

            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> bel = prov.createScrolling(BogiePartials.EXTRA_LARGE_10P_BELTS, AllSpriteShifts.BOGEY_BELT);
            belt = bel.getFirst();
            beltScroll = bel.getSecond();

            r_c_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_R_C_ROD);
            l_c_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_L_C_ROD);
            r_m_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_R_M_ROD);
            l_m_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_L_M_ROD);
            r_p_rod = prov.create(BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS);
            l_p_rod = prov.create(BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS);
            r_r_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_R_R_ROD);
            l_r_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_L_R_ROD);
            r_e_link = prov.create(BogiePartials.EXTRA_LARGE_R_E_LINK);
            l_e_link = prov.create(BogiePartials.EXTRA_LARGE_L_E_LINK);
            r_e_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_R_E_ROD);
            l_e_rod = prov.create(BogiePartials.EXTRA_LARGE_10LW_L_E_ROD);
            r_c_lever = prov.create(BogiePartials.EXTRA_LARGE_R_C_LEVER);
            l_c_lever = prov.create(BogiePartials.EXTRA_LARGE_L_C_LEVER);
            r_u_link = prov.create(BogiePartials.EXTRA_LARGE_R_U_LINK);
            l_u_link = prov.create(BogiePartials.EXTRA_LARGE_L_U_LINK);
            r_v_stem = prov.create(BogiePartials.EXTRA_LARGE_R_V_STEM);
            l_v_stem = prov.create(BogiePartials.EXTRA_LARGE_L_V_STEM);

            e_crank = prov.create(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK);
            wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            wheelBlind = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_BLIND);
            wheelsSemiBlind = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, 2);

            shafts = prov.create(AllPartialModels.SHAFT, 12);
        }

        /**
         * Same posing steps as the smaller size; only heights, spacings and the number of shafts
         * differ.
         */
        @Override
        public void update(boolean upright, float roundedAngle) {
            // slightly shrunk to avoid z-fighting
            frame.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // Same scroll factor as the smaller size, so the belt moves the same amount per degree
            // of wheel turn even though the wheels are larger.
            beltScroll.scroll(0.0054541538f * (upright ? roundedAngle : -roundedAngle));
            // slightly shrunk to avoid z-fighting
            belt.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // As in the smaller size, one VisualResults per side is built from this size's PARAMS.
            for (int i = 0; i < 2; i++) {
                var results = new RodRenderer.VisualResults(i, roundedAngle, upright, PARAMS);
                RodRenderer.visualizeConnectingRod(i == 0 ? r_c_rod : l_c_rod, results);
                RodRenderer.visualizeMainRod(i == 0 ? r_m_rod : l_m_rod, results);
                RodRenderer.visualizePistonRod(i == 0 ? r_p_rod : l_p_rod, results);
                RodRenderer.visualizeRadiusRod(i == 0 ? r_r_rod : l_r_rod, results);
                RodRenderer.visualizeExpansionLink(i == 0 ? r_e_link : l_e_link, results);
                RodRenderer.visualizeEccentricRod(i == 0 ? r_e_rod : l_e_rod, results);
                RodRenderer.visualizeCombinationLever(i == 0 ? r_c_lever : l_c_lever, results);
                RodRenderer.visualizeUnionLink(i == 0 ? r_u_link : l_u_link, results);
                RodRenderer.visualizeValveStem(i == 0 ? r_v_stem : l_v_stem, results);
            }

            // Outer wheelsets sit at z = ±4.5 and height 1.25, posed with the same flip-aware
            // transform order as the smaller size.
            wheels[0].translate(0, 1.25f, -4.5f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheels[1].translate(0, 1.25f, 4.5f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // Spacing is 2.25, with axles at -4.5, -2.25, 0, 2.25 and 4.5.
            wheelsSemiBlind[0].translate(0, 1.25f, -2.25f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[1].translate(0, 1.25f, 2.25f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelBlind.translate(0, 1.25f, 0).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // Crank follows the middle axle's pose exactly.
            e_crank.translate(0, 1.25f, 0).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);

            // The first pair lies along east at z = -6 and 5. Each pair's two offsets add up to
            // -1; for example, -(5 + 9/16) = -5.5625 pairs with 4.5625.
            shafts[0].translate(-1f / 2, 4f / 16f, -(6f)).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            shafts[1].translate(-1f / 2, 4f / 16f,  (5f)).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            // The remaining ten shafts lie along south, and each pair sits 1.125 closer to the
            // middle than the one before: -5.5625, -4.4375, -3.3125, -2.1875, -1.0625.
            shafts[2].translate(-1f / 2, 4f / 16f, -(5f + 9f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[3].translate(-1f / 2, 4f / 16f,  (4f + 9f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[4].translate(-1f / 2, 4f / 16f, -(4f + 7f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[5].translate(-1f / 2, 4f / 16f, (3f + 7f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[6].translate(-1f / 2, 4f / 16f, -(3f + 5f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[7].translate(-1f / 2, 4f / 16f, (2f + 5f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[8].translate(-1f / 2, 4f / 16f, -(2f + 3f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[9].translate(-1f / 2, 4f / 16f,  (1f + 3f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[10].translate(-1f / 2, 4f / 16f, -(1f + 1f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            // Innermost shaft, at z = 0.0625, paired with -1.0625 on the line above.
            shafts[11].translate(-1f / 2, 4f / 16f, (1f / 16f)).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
        }
    }
}
