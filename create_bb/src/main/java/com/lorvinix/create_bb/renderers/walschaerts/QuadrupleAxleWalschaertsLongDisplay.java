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
 * Four-axle bogie display with long Walschaerts valve gear on both sides, offered in a large and
 * an extra large size that differ only in models, linkage dimensions and placement.
 */
public abstract class QuadrupleAxleWalschaertsLongDisplay extends BlocksBogiesBogieDisplay {

    /**
     * Large size. Axles sit at z = plus or minus 0.875 and plus or minus 2.625 at height 1.0, with
     * six shafts.
     */
    public static class QuadrupleAxleLargeWalschaertsLong extends QuadrupleAxleWalschaertsLongDisplay {
        // Taken from the large short four-axle set (crank on the 7/8 axle) plus the differences
        // between the large double-axle long and short sets, whose crank sits on a 7/8 axle too:
        // +9/16 on the coupling and main rods, +15/16 on the radius rod and its reach, +5/16 on
        // the eccentric rod; the size's shared parts and the crank axle are unchanged.
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(
            3.125f, 0.5625f, 3.0f / 16.0f,
            3.125f, 0.5625f, 3.0f / 16.0f,
            4.0f / 16.0f,
            4.5f, 1.75f,
            1.0f, 3.0f / 16.0f, 13.0f / 16.0f,
            6.0f / 16.0f, 6.0f / 16.0f, 7.0f / 16.0f,
            3.625f,
            16.0f / 16.0f, 14.0f / 16.0f
        );

        /**
         * Every instance is assigned once in the constructor and only re-transformed in update.
         * None of them is replaced afterwards.
         */
        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;

        /**
         * In update, each r_ instance is driven with side index 0 and each l_ instance with side
         * index 1.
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

        private final Affine<?> e_crank;
        /**
         * Two outer and two semi-blind inner wheel sets. Index 0 sits at negative Z and index 1 at
         * positive Z.
         */
        private final Affine<?>[] wheels;
        private final Affine<?>[] wheelsSemiBlind;

        private final Affine<?>[] shafts;

        /**
         * Creates every model instance once; update only sets their transforms each frame.
         */
        public QuadrupleAxleLargeWalschaertsLong(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.LARGE_8LW_FRAME);

            // The belt model and its scroll handle come as one pair. The texture offset is set
            // through the handle, not through the model's transform.
            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> bel = prov.createScrolling(BogiePartials.LARGE_8P_BELTS, AllSpriteShifts.BOGEY_BELT);
            belt = bel.getFirst();
            beltScroll = bel.getSecond();

            r_c_rod = prov.create(BogiePartials.LARGE_8LW_R_C_ROD);
            l_c_rod = prov.create(BogiePartials.LARGE_8LW_L_C_ROD);
            r_m_rod = prov.create(BogiePartials.LARGE_8LW_R_M_ROD);
            l_m_rod = prov.create(BogiePartials.LARGE_8LW_L_M_ROD);
            r_p_rod = prov.create(BogiePartials.LARGE_R_P_ROD_WALSCHAERTS);
            l_p_rod = prov.create(BogiePartials.LARGE_L_P_ROD_WALSCHAERTS);
            r_r_rod = prov.create(BogiePartials.LARGE_8LW_R_R_ROD);
            l_r_rod = prov.create(BogiePartials.LARGE_8LW_L_R_ROD);
            r_e_link = prov.create(BogiePartials.LARGE_R_E_LINK);
            l_e_link = prov.create(BogiePartials.LARGE_L_E_LINK);
            r_e_rod = prov.create(BogiePartials.LARGE_8LW_R_E_ROD);
            l_e_rod = prov.create(BogiePartials.LARGE_8LW_L_E_ROD);
            r_c_lever = prov.create(BogiePartials.LARGE_R_C_LEVER);
            l_c_lever = prov.create(BogiePartials.LARGE_L_C_LEVER);
            r_u_link = prov.create(BogiePartials.LARGE_R_U_LINK);
            l_u_link = prov.create(BogiePartials.LARGE_L_U_LINK);
            r_v_stem = prov.create(BogiePartials.LARGE_R_V_STEM);
            l_v_stem = prov.create(BogiePartials.LARGE_L_V_STEM);

            e_crank = prov.create(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK);
            // The count of 2 matches indices 0 and 1 used in update.
            wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            wheelsSemiBlind = prov.create(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, 2);

            // Six shafts; update positions indices 0 to 5.
            shafts = prov.create(AllPartialModels.SHAFT, 6);
        }

        /**
         * Sets all transforms for the current wheel angle. When not upright the bogie is turned
         * 180 degrees about Y and the wheel spin is negated.
         */
        @Override
        public void update(boolean upright, float roundedAngle) {
            // slightly shrunk to avoid z-fighting
            frame.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // The handle receives the product without any fractional wrap. For example, an angle
            // of 90 gives 0.4909, and -0.4909 when not upright.
            beltScroll.scroll(0.0054541538f * (upright ? roundedAngle : -roundedAngle));
            // slightly shrunk to avoid z-fighting
            belt.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // Index 0 drives the right-hand parts and index 1 the left.
            for (int i = 0; i < 2; i++) {
                // Built once per side from the shared PARAMS, so both sides use the same geometry.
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

            // Outer wheels at plus or minus 2.625 and semi-blind inner wheels at plus or minus
            // 0.875, so the four axles are 1.75 apart.
            wheels[0].translate(0, 1.0f, -2.625f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheels[1].translate(0, 1.0f, 2.625f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[0].translate(0, 1.0f, -0.875f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[1].translate(0, 1.0f, 0.875f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // The eccentric crank sits on an inner axle and turns with it; its Z matches the last
            // value of PARAMS.
            e_crank.translate(0, 1.0f, upright ? 0.875f : -0.875f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);

            // The first two shafts point EAST across the ends and the rest SOUTH along the bogie.
            shafts[0].translate(-0.5f, 0.25f, -4.125f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            // After the -0.5 corner shift, the shaft centres are mirrored. Shafts 0 and 1 sit at z
            // = -3.625 and 3.625, shafts 2 and 3 at 3.25 and -3.25, and shafts 4 and 5 at 1.75 and
            // -1.75. The shafts spin with the raw angle in both orientations.
            shafts[1].translate(-0.5f, 0.25f, 3.125f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            shafts[2].translate(-0.5f, 0.25f, 2.75f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[3].translate(-0.5f, 0.25f, -3.75f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[4].translate(-0.5f, 0.25f, 1.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[5].translate(-0.5f, 0.25f, -2.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
        }
    }

    /**
     * Extra-large size. Axles sit at z = plus or minus 1.125 and plus or minus 3.375 at height
     * 1.25, with ten shafts.
     */
    public static class QuadrupleAxleExtraLargeWalschaertsLong extends QuadrupleAxleWalschaertsLongDisplay {
        // Taken from the extra large short four-axle set (crank on the 9/8 axle) plus the
        // differences between the extra large double-axle long and short sets: +9/16 on the
        // coupling and main rods, +1 on the radius rod and its reach, +7/16 on the eccentric rod;
        // the size's shared parts and the crank axle are unchanged.
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(
            4.1875f, 0.6875f, 4.0f / 16.0f,
            4.1875f, 0.6875f, 4.0f / 16.0f,
            6.0f / 16.0f,
            5.625f, 1.875f,
            1.0625f, 3.0f / 16.0f, 14.0f / 16.0f,
            7.0f / 16.0f, 5.0f / 16.0f, 9.0f / 16.0f,
            4.5f,
            20.0f / 16.0f, 18.0f / 16.0f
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
        private final Affine<?>[] wheelsSemiBlind;

        private final Affine<?>[] shafts;

        /**
         * Creates every model instance once. update only sets their transforms each frame.
         */
        public QuadrupleAxleExtraLargeWalschaertsLong(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.EXTRA_LARGE_8LW_FRAME);

            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> bel = prov.createScrolling(BogiePartials.EXTRA_LARGE_8P_BELTS, AllSpriteShifts.BOGEY_BELT);
            belt = bel.getFirst();
            beltScroll = bel.getSecond();

            r_c_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_R_C_ROD);
            l_c_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_L_C_ROD);
            r_m_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_R_M_ROD);
            l_m_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_L_M_ROD);
            r_p_rod = prov.create(BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS);
            l_p_rod = prov.create(BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS);
            r_r_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_R_R_ROD);
            l_r_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_L_R_ROD);
            r_e_link = prov.create(BogiePartials.EXTRA_LARGE_R_E_LINK);
            l_e_link = prov.create(BogiePartials.EXTRA_LARGE_L_E_LINK);
            r_e_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_R_E_ROD);
            l_e_rod = prov.create(BogiePartials.EXTRA_LARGE_8LW_L_E_ROD);
            r_c_lever = prov.create(BogiePartials.EXTRA_LARGE_R_C_LEVER);
            l_c_lever = prov.create(BogiePartials.EXTRA_LARGE_L_C_LEVER);
            r_u_link = prov.create(BogiePartials.EXTRA_LARGE_R_U_LINK);
            l_u_link = prov.create(BogiePartials.EXTRA_LARGE_L_U_LINK);
            r_v_stem = prov.create(BogiePartials.EXTRA_LARGE_R_V_STEM);
            l_v_stem = prov.create(BogiePartials.EXTRA_LARGE_L_V_STEM);

            e_crank = prov.create(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK);
            wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            wheelsSemiBlind = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, 2);

            // Ten shafts; update positions indices 0 to 9.
            shafts = prov.create(AllPartialModels.SHAFT, 10);
        }

        /**
         * Sets all transforms for the current wheel angle. When not upright, the bogie is turned
         * 180 degrees about Y and the wheel spin is negated. The shafts keep the raw angle.
         */
        @Override
        public void update(boolean upright, float roundedAngle) {
            // slightly shrunk to avoid z-fighting
            frame.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // The raw product is passed with no wrap. For example, an angle of 180 gives 0.9817.
            beltScroll.scroll(0.0054541538f * (upright ? roundedAngle : -roundedAngle));
            // slightly shrunk to avoid z-fighting
            belt.scale(511f / 512f).rotateYDegrees(upright ? 0 : 180);

            // Index 0 drives the r_ parts and index 1 the l_ parts.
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

            // Extra large axles are 2.25 apart, from -3.375 to 3.375, at height 1.25.
            wheels[0].translate(0, 1.25f, -3.375f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheels[1].translate(0, 1.25f, 3.375f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[0].translate(0, 1.25f, -1.125f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            wheelsSemiBlind[1].translate(0, 1.25f, 1.125f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);
            // The crank's Z of 1.125 equals the last PARAMS value, 18/16, and the inner wheel set
            // at +1.125, so crank and axle turn together.
            e_crank.translate(0, 1.25f, upright ? 1.125f : -1.125f).rotateYDegrees(upright ? 0 : 180).rotateXDegrees(upright ? roundedAngle : -roundedAngle);

            // Two EAST-facing shafts at the ends and eight SOUTH-facing shafts along the bogie.
            shafts[0].translate(-0.5f, 0.25f, -4.875f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            // After the -0.5 shift, the centres come in mirrored pairs. Shafts 0 and 1 sit at plus
            // or minus 4.375, 2 and 3 at 3.9375, 4 and 5 at 2.8125, 6 and 7 at 1.6875, and 8 and 9
            // at 0.5625.
            shafts[1].translate(-0.5f, 0.25f, 3.875f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(roundedAngle).uncenter();
            shafts[2].translate(-0.5f, 0.25f, 3.4375f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[3].translate(-0.5f, 0.25f, -4.4375f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[4].translate(-0.5f, 0.25f, 2.3125f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[5].translate(-0.5f, 0.25f, -3.3125f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[6].translate(-0.5f, 0.25f, 1.1875f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[7].translate(-0.5f, 0.25f, -2.1875f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[8].translate(-0.5f, 0.25f, 0.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
            shafts[9].translate(-0.5f, 0.25f, -1.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(roundedAngle).uncenter();
        }
    }
}
