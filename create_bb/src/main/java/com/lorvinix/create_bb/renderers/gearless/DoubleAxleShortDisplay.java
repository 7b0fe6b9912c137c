/*
 * Poses the parts of a short two-axle bogie in two sizes, each a nested display class. A
 * constructor fetches every part from an ElementProvider once: frame, belt with its texture-scroll
 * handle, right and left rods, two wheel sets and four or six shafts. update(forwards, wheelAngle)
 * then places them in a fixed order. Frame and belt are scaled and yawed, then the rods are posed
 * per side from a VisualResults built with the class's WalschaertsParameters. After that the belt
 * texture is shifted, the wheels are spun about X and the shafts about their own axis. Only the
 * requested models, parameter values, positions and shaft counts differ between the two sizes.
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
 * Abstract with no members of its own; it exists so both short sizes share one
 * BlocksBogiesBogieDisplay subtype.
 */
public abstract class DoubleAxleShortDisplay extends BlocksBogiesBogieDisplay {
    /**
     * Large short size: wheel sets at z ±0.875, height 1, and four shafts.
     */
    public static class DoubleAxleLargeShort extends DoubleAxleShortDisplay {
        /**
         * Eighteen values read by RodCalculations through VisualResults; a single static instance
         * serves both sides of every bogie of this size. Editing them reshapes only the rod poses.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS =
                new RodCalculations.WalschaertsParameters(15f/16, 0.5625f, 0.1875f, 15f/16, 0.5625f, 0.1875f, 0.25f, 1.5625f, 17f/16, 1.0f, 0.1875f, 0.8125f, 0.375f, 0.375f, 0.4375f, 11f/16, 1, 7f/8);
        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;
        /**
         * Paired right and left rod handles; the loop in update picks r_ for dual 0 and l_ for
         * dual 1.
         */
        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        /**
         * Both entries come from one shared wheel model requested twice; index 0 goes to negative
         * z, index 1 to positive z.
         */
        private final Affine<?>[] wheels;
        /**
         * Indices 0 and 1 end up along z, 2 and 3 along x.
         */
        private final Affine<?>[] shafts;

        public DoubleAxleLargeShort(ElementProvider<?> prov) {
            this.frame = prov.create(BogiePartials.LARGE_4S_FRAME);
            // The belt model and its scroll handle are created together, so the handle shifts this
            // belt's texture and no other.
            var t = prov.createScrolling(BogiePartials.LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = t.getFirst();
            this.beltScroll = t.getSecond();
            this.r_c_rod = prov.create(BogiePartials.LARGE_4S_R_C_ROD);
            this.l_c_rod = prov.create(BogiePartials.LARGE_4S_L_C_ROD);
            this.r_m_rod = prov.create(BogiePartials.LARGE_4SW_R_M_ROD);
            this.l_m_rod = prov.create(BogiePartials.LARGE_4SW_L_M_ROD);
            this.r_p_rod = prov.create(BogiePartials.LARGE_R_P_ROD_GEARLESS);
            this.l_p_rod = prov.create(BogiePartials.LARGE_L_P_ROD_GEARLESS);
            this.wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 4);
        }

        /**
         * Builds up fresh transforms on every handle per call, using wheelAngle in degrees
         * throughout.
         */
        @Override
        public void update(boolean forwards, float wheelAngle){
            // Slightly under unit scale, then a half turn about Y when forwards is false, so
            // reversing flips the frame end for end.
            this.frame.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            // Two passes, right side then left. Each pass makes its own VisualResults from dual,
            // angle, direction and PARAMS, and the connecting, main and piston rods of that side
            // all take their pose from it.
            for (int dual = 0; dual < 2; dual++) {
                RodRenderer.VisualResults visualResults = new RodRenderer.VisualResults(dual, wheelAngle, forwards, PARAMS);
                RodRenderer.visualizeConnectingRod(dual == 0 ? r_c_rod : l_c_rod, visualResults);
                RodRenderer.visualizeMainRod(dual == 0 ? r_m_rod : l_m_rod, visualResults);
                RodRenderer.visualizePistonRod(dual == 0 ? r_p_rod : l_p_rod, visualResults);
            }
            // The texture offset is the signed angle times a fixed factor: wheelAngle 180 gives
            // about 0.9817, or -0.9817 when forwards is false.
            this.beltScroll.scroll(0.0054541538f*(forwards ? wheelAngle : -wheelAngle));
            // The belt gets the frame's exact scale and yaw so the two meshes match.
            this.belt.scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0f : 180f);
            // Translate to the axle, apply the frame's yaw, then spin about X. When yawed 180
            // degrees the local X axis points the other way, so negating the angle keeps the spin
            // identical in world space.
            this.wheels[0].translate(0f, 1f, -0.875f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            this.wheels[1].translate(0f, 1f, 0.875f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);

            // Each shaft turns about its block centre between center and uncenter. rotateTo aims
            // the upright model along z (SOUTH) before the Y rotation spins it about that axis.
            // Neither yaw nor sign change is applied here, whatever forwards is.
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
            // These two shafts are aimed along x (EAST), placed at z 1.375 and -2.375.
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
     * Extra-large short size: wheel sets at z ±1.125 and height 1.25, and six shafts.
     */
    public static class DoubleAxleExtraLargeShort extends DoubleAxleShortDisplay {
        /**
         * Same eighteen-slot layout as the large short size with its own values. Here the first
         * and fourth slots are 23/16 and the eighth 2.625; again only rod poses depend on them.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS =
                new RodCalculations.WalschaertsParameters(23f/16, 0.6875f, 0.25f, 23f/16, 0.6875f, 0.25f, 0.375f, 2.625f, 26f/16, 1.0625f, 0.1875f, 0.875f, 0.4375f, 0.3125f, 0.5625f, 1.5f, 1.25f, 9f/8);
        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;
        private final Affine<?> r_c_rod, l_c_rod;
        private final Affine<?> r_m_rod, l_m_rod;
        private final Affine<?> r_p_rod, l_p_rod;
        private final Affine<?>[] wheels;
        /**
         * Six entries: indices 0 to 3 end up along z, 4 and 5 along x.
         */
        private final Affine<?>[] shafts;

        public DoubleAxleExtraLargeShort(ElementProvider<?> prov){
            this.frame = prov.create(BogiePartials.EXTRA_LARGE_4S_FRAME);
            var t = prov.createScrolling(BogiePartials.EXTRA_LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = t.getFirst();
            this.beltScroll = t.getSecond();
            this.r_c_rod = prov.create(BogiePartials.EXTRA_LARGE_4S_R_C_ROD);
            this.l_c_rod = prov.create(BogiePartials.EXTRA_LARGE_4S_L_C_ROD);
            this.r_m_rod = prov.create(BogiePartials.EXTRA_LARGE_4SW_R_M_ROD);
            this.l_m_rod = prov.create(BogiePartials.EXTRA_LARGE_4SW_L_M_ROD);
            this.r_p_rod = prov.create(BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS);
            this.l_p_rod = prov.create(BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS);
            this.wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 6);
        }

        @Override
        public void update(boolean forwards, float wheelAngle){
            // Same steps and order as the large short update; only the positions and shaft count
            // below differ.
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
            // Axles sit 1.25 up and 2.25 apart along z, so this wheel model is placed higher and
            // wider than the large one.
            this.wheels[0].translate(0f, 1.25f, -1.125f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            this.wheels[1].translate(0f, 1.25f, 1.125f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);

            // Four z-aligned shafts at z 0.0625, -1.0625, 1.25 and -2.25, each at x -0.5 and
            // height 0.25.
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
            // The last two shafts run along x, at z 1.625 and -2.625, beyond the z-aligned ones at
            // both ends.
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
