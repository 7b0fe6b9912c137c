/*
 * Builds and animates the visible parts of a long two-axle bogie in two sizes, each as a nested
 * display class. Each constructor asks an ElementProvider for a frame, a scrolling belt, right and
 * left rod pieces, two wheel sets and several shafts, and keeps the returned transform handles in
 * final fields. update(forwards, wheelAngle) then poses every handle. Frame, belt and wheels are
 * yawed 180 degrees when forwards is false. The rods are placed by RodRenderer from a per-side
 * VisualResults built with the class's fixed WalschaertsParameters, and the shafts spin by
 * wheelAngle about their own length. The two sizes differ only in the models requested, the
 * parameter values, the positions and the shaft count.
 */
package com.lorvinix.create_bb.renderers.gearless;

import com.lorvinix.create_bb.data.math.RodCalculations;
import com.lorvinix.create_bb.data.math.RodRenderer;
import com.lorvinix.create_bb.data.rotation.BlocksBogiesBogieDisplay;
import com.lorvinix.create_bb.registry.BogiePartials;
import com.lorvinix.create_bb.renderers.unified.ElementProvider;
import com.lorvinix.create_bb.renderers.unified.ScrollHandle;
import com.zurrtum.create.client.AllPartialModels;
import com.zurrtum.create.client.AllSpriteShifts;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;

import net.minecraft.core.Direction;

/**
 * Abstract and without members of its own; it only groups the two long sizes under the
 * BlocksBogiesBogieDisplay type, so either size can be held through it.
 */
public abstract class DoubleAxleLongDisplay extends BlocksBogiesBogieDisplay {

    /**
     * Large size: two wheel sets at z -0.875 and 0.875, height 1, plus four shafts.
     */
    public static class DoubleAxleLargeLong extends DoubleAxleLongDisplay {
        /**
         * Eighteen fixed values passed to every VisualResults of this size, shared by both sides
         * and all instances; they feed only the rod poses, so changing them moves no wheel, shaft,
         * belt or frame.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS =
                new RodCalculations.WalschaertsParameters(1.5f, 0.5625f, 0.1875f, 1.5f, 0.5625f, 0.1875f, 0.25f, 2.5f, 1.375f, 1.0f, 0.1875f, 0.8125f, 0.375f, 0.375f, 0.4375f, 1.625f, 1f, 7f/8);

        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;
        /**
         * Rods come in right/left pairs: the r_ handle is posed for dual 0 and the l_ handle for
         * dual 1 in update.
         */
        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        /**
         * Two instances of the same shared wheel model, one per axle, indexed 0 at negative z and
         * 1 at positive z.
         */
        private final Affine<?>[] wheels;
        /**
         * Four shaft instances; update lays indices 0 and 1 along z and indices 2 and 3 along x.
         */
        private final Affine<?>[] shafts;

        public DoubleAxleLargeLong(ElementProvider<?> prov){
            this.frame = prov.create(BogiePartials.LARGE_4L_FRAME);
            // createScrolling returns the belt transform paired with the handle that shifts its
            // texture, so both fields come from the one pair.
            var t = prov.createScrolling(BogiePartials.LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = t.getFirst();
            this.beltScroll = t.getSecond();
            this.r_c_rod = prov.create(BogiePartials.LARGE_4L_R_C_ROD);
            this.l_c_rod = prov.create(BogiePartials.LARGE_4L_L_C_ROD);
            this.r_m_rod = prov.create(BogiePartials.LARGE_4LW_R_M_ROD);
            this.l_m_rod = prov.create(BogiePartials.LARGE_4LW_L_M_ROD);
            this.r_p_rod = prov.create(BogiePartials.LARGE_R_P_ROD_GEARLESS);
            this.l_p_rod = prov.create(BogiePartials.LARGE_L_P_ROD_GEARLESS);
            this.wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 4);
        }

        /**
         * Each call composes transforms onto every handle; wheelAngle is in degrees, since it goes
         * straight into the *Degrees rotations.
         */
        @Override
        public void update(boolean forwards, float wheelAngle){
            // Scaled to just under full size, then turned 180 degrees about Y when forwards is
            // false, which mirrors the frame end to end.
            this.frame.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            // dual 0 poses the right rods and dual 1 the left. Each side builds its own
            // VisualResults from the same angle, and all three rods on that side read from that
            // one result.
            for (int dual = 0; dual < 2; dual++) {
                RodRenderer.VisualResults visualResults = new RodRenderer.VisualResults(dual, wheelAngle, forwards, PARAMS);
                RodRenderer.visualizeConnectingRod(dual == 0 ? r_c_rod : l_c_rod, visualResults);
                RodRenderer.visualizeMainRod(dual == 0 ? r_m_rod : l_m_rod, visualResults);
                RodRenderer.visualizePistonRod(dual == 0 ? r_p_rod : l_p_rod, visualResults);
            }
            // The texture shift follows the signed angle: for wheelAngle 90 it is 0.0054541538*90
            // ≈ 0.4909 when forwards and ≈ -0.4909 when not.
            this.beltScroll.scroll(0.0054541538f*(forwards ? wheelAngle : -wheelAngle));
            // The belt takes the same scale and yaw as the frame, so the two stay lined up.
            this.belt.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            // Each wheel set is moved to its axle, yawed like the frame, then spun about X.
            // Negating the angle after a 180-degree yaw gives the same world-space spin, because
            // that yaw reverses the local X axis.
            this.wheels[0].translate(0f, 1f, -0.875f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            this.wheels[1].translate(0f, 1f, 0.875f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);

            // center and uncenter make each shaft pivot about its block centre. rotateTo lays the
            // upright model along z (SOUTH), and the Y rotation then spins it about its own
            // length. Shafts ignore forwards: they get no yaw and no negated angle.
            this.shafts[0].translate(-0.5f, 0.25f, 1f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, -2f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            // Shafts 2 and 3 are laid along x (EAST) instead, at z 1.375 and -2.375.
            this.shafts[2].translate(-0.5f, 0.25f, 1.375f)
                    .center()
                    .rotateTo(Direction.UP, Direction.EAST)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -2.375f)
                    .center()
                    .rotateTo(Direction.UP, Direction.EAST)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
        }
    }

    /**
     * Extra-large size: same steps as the large one, with larger parameters, axles at z ±1.125 and
     * height 1.25, and six shafts.
     */
    public static class DoubleAxleExtraLargeLong extends DoubleAxleLongDisplay{
        /**
         * Same eighteen-value layout as the large size with mostly larger values; as there, only
         * the rod poses depend on them.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS =
                new RodCalculations.WalschaertsParameters(2f, 0.6875f, 0.25f, 2f, 0.6875f, 0.25f, 0.375f, 3.625f, 2.0625f, 1.0625f, 0.1875f, 0.875f, 0.4375f, 0.3125f, 0.5625f, 2.5f, 1.25f, 9f/8);

        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;
        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        private final Affine<?>[] wheels;
        /**
         * Six shaft instances: update lays indices 0 to 3 along z and indices 4 and 5 along x.
         */
        private final Affine<?>[] shafts;

        public DoubleAxleExtraLargeLong(ElementProvider<?> prov){
            this.frame = prov.create(BogiePartials.EXTRA_LARGE_4L_FRAME);
            var t = prov.createScrolling(BogiePartials.EXTRA_LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = t.getFirst();
            this.beltScroll = t.getSecond();

            this.r_c_rod = prov.create(BogiePartials.EXTRA_LARGE_4L_R_C_ROD);
            this.l_c_rod = prov.create(BogiePartials.EXTRA_LARGE_4L_L_C_ROD);
            this.r_m_rod = prov.create(BogiePartials.EXTRA_LARGE_4LW_R_M_ROD);
            this.l_m_rod = prov.create(BogiePartials.EXTRA_LARGE_4LW_L_M_ROD);
            this.r_p_rod = prov.create(BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS);
            this.l_p_rod = prov.create(BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS);
            this.wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 6);
        }

        @Override
        public void update(boolean forwards, float wheelAngle) {
            // Same order as the large update: frame, rods, belt scroll and pose, wheels, then
            // shafts. The belt scroll factor and the frame and belt scale are identical across
            // sizes.
            this.frame.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            for (int dual = 0; dual < 2; dual++) {
                RodRenderer.VisualResults visualResults = new RodRenderer.VisualResults(dual, wheelAngle, forwards, PARAMS);
                RodRenderer.visualizeConnectingRod(dual == 0 ? r_c_rod : l_c_rod, visualResults);
                RodRenderer.visualizeMainRod(dual == 0 ? r_m_rod : l_m_rod, visualResults);
                RodRenderer.visualizePistonRod(dual == 0 ? r_p_rod : l_p_rod, visualResults);
            }
            this.beltScroll.scroll(0.0054541538f*(forwards ? wheelAngle : -wheelAngle));
            this.belt.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            // The wheel centres sit higher (1.25 against 1) and further apart along z (2.25
            // against 1.75) than in the large size.
            this.wheels[0].translate(0f, 1.25f, -1.125f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            this.wheels[1].translate(0f, 1.25f, 1.125f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);

            // The four z-aligned shafts sit at z 0.0625, -1.0625, 1.25 and -2.25, all at x -0.5
            // and height 0.25.
            this.shafts[0].translate(-0.5f, 0.25f, 0.0625f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, -1.0625f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[2].translate(-0.5f, 0.25f, 1.25f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -2.25f)
                    .center()
                    .rotateTo(Direction.UP, Direction.SOUTH)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            // The two x-aligned shafts sit at z 1.625 and -2.625, outside the z-aligned ones.
            this.shafts[4].translate(-0.5f, 0.25f, 1.625f)
                    .center()
                    .rotateTo(Direction.UP, Direction.EAST)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
            this.shafts[5].translate(-0.5f, 0.25f, -2.625f)
                    .center()
                    .rotateTo(Direction.UP, Direction.EAST)
                    .rotateYDegrees(wheelAngle)
                    .uncenter();
        }
    }
}
