/*
 * Positions the parts of two six-wheel rod-driven bogie models, one large and one extra large, for
 * rendering. Each nested class asks an ElementProvider in its constructor for a frame, a scrolling
 * belt, right and left connecting rods, two shared wheel instances, a semi-blind wheel and a set
 * of shafts, and keeps them in final fields. Each update call takes the facing flag and the wheel
 * angle and sets the transforms from them. The frame and belt turn half a turn when not upright,
 * RodRenderer places the rods from the class's Walschaerts parameters, and the wheels and shafts
 * spin by the angle. The two classes follow the same steps and differ only in models, offsets,
 * heights and shaft count.
 */
package com.lorvinix.create_bb.renderers.pistonless;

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
 * Abstract base of the two sizes; it adds no members of its own and leaves update to them.
 */
public abstract class TripleAxleExtendedPistonlessDisplay extends BlocksBogiesBogieDisplay {

    /**
     * Large size: seven shafts, wheels at height 1 and a rotate offset of 11/32.
     */
    public static class TripleAxleLargeExtendedPistonless extends TripleAxleExtendedPistonlessDisplay {
        /**
         * Valve-gear lengths in sixteenths of a block, shared by both rods and every instance; the
         * same object goes into each VisualResults built in update.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(24/16f, 9/16f, 3/16f,
                24/16f, 9/16f, 3/16f,
                1/4f, 42/16f, 24/16f, 16/16f, 3/16f, 13/16f, 6/16f,6/16f,7/16f,
                42/16f,
                1f, 0);
        private final Affine<?> frame;
        private final Affine<?> belt;
        /**
         * Handle paired with belt by createScrolling; it moves the belt texture by the BOGEY_BELT
         * shift rather than moving the model.
         */
        private final ScrollHandle beltScroll;
        private final Affine<?> r_c_rod;
        private final Affine<?> l_c_rod;
        /**
         * Two instances of the shared wheel model, placed fore and aft of the semi-blind centre
         * wheel.
         */
        private final Affine<?>[] wheels;
        private final Affine<?> wheelSemiBlind;
        /**
         * Seven shaft instances; update addresses indices 0 to 6, so this count and those indices
         * must change together.
         */
        private final Affine<?>[] shafts;

        public TripleAxleLargeExtendedPistonless(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.LARGE_6EP_FRAME);

            // The belt is created as a pair so its model and its texture scroll come from one call
            // and stay linked.
            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> scrolling =
                prov.createScrolling(BogiePartials.LARGE_6LEW_BELTS, AllSpriteShifts.BOGEY_BELT);

            belt = scrolling.getFirst();
            beltScroll = scrolling.getSecond();

            r_c_rod =  prov.create(BogiePartials.LARGE_6EP_R_C_ROD);
            l_c_rod =  prov.create(BogiePartials.LARGE_6EP_L_C_ROD);

            wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            wheelSemiBlind = prov.create(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND);

            shafts = prov.create(AllPartialModels.SHAFT, 7);
        }

        @Override
        public void update(boolean upright, float angle) {
            // 0.998046875 is 1 - 1/512, shrinking the frame slightly; a non-upright bogie is
            // turned half a turn about the vertical axis.
            frame.scale(0.998046875f).rotateYDegrees(upright ? 0 : 180);

            // The scroll follows the wheel angle and reverses sign when flipped; upright at angle
            // 90 it is 0.0054541538 * 90 ≈ 0.4909.
            beltScroll.scroll(0.0054541538f * (upright ? angle : -angle));
            belt.scale(0.998046875f).rotateYDegrees(upright ? 0 : 180);

            // i = 0 drives the right rod and i = 1 the left; the side index goes into
            // VisualResults so each side gets its own results from the same angle and PARAMS.
            for (int i = 0; i < 2; i++) {
                RodRenderer.VisualResults visualResults = new RodRenderer.VisualResults(i, angle, upright, PARAMS);

                RodRenderer.visualizeConnectingRod(i == 0 ? r_c_rod : l_c_rod, visualResults);
            }

            // Shifts the wheel set and the four shafts that use it along Z, mirrored when flipped;
            // not upright, wheels[0] sits at -65/32 - 11/32 = -2.375 and wheels[1] at 54/32 =
            // 1.6875.
            float rotateOffset = upright ? 11/32f : -11/32f;

            // wheels
            wheels[0]
                .translate(0, 1, -65/32f + rotateOffset)
                    .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);
            // As for the other two wheel elements, the X spin comes after the half turn about Y,
            // which reverses the local X axis, so the angle is negated when not upright to keep
            // the spin the same as in the upright case.
            wheels[1]
                .translate(0, 1, 65/32f + rotateOffset)
                .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);
            // The semi-blind wheel stays at Z 0 and does not take rotateOffset.
            wheelSemiBlind
                .translate(0, 1, 0)
                .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);

            // Each shaft is moved into place, then centred so rotateTo and the spin by angle turn
            // it about its own middle before uncenter undoes the shift; the first two are aimed
            // EAST and follow rotateOffset.
            shafts[0]
                .translate(-0.5f, 4/16f, -113/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.EAST)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[1]
                .translate(-0.5f, 4/16f, 81/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.EAST)
                .rotateYDegrees(angle)
                .uncenter();
            // From here the shafts are aimed SOUTH; indices 2 and 3 still follow rotateOffset,
            // while 4 and 5 have fixed Z.
            shafts[2]
                .translate(-0.5f, 4/16f, 69/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[3]
                .translate(-0.5f, 4/16f, -101/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[4]
                .translate(-0.5f, 4/16f, 12/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[5]
                .translate(-0.5f, 4/16f, -44/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            // Mirrors its Z with upright before subtracting 0.5: upright 56/32 - 0.5 = 1.25, not
            // upright -1.75 - 0.5 = -2.25; unlike the wheels, shafts spin by angle without
            // negation.
            shafts[6]
                .translate(-0.5f, 4/16f, (upright ?
                    56/32f :
                    -56/32f) - 0.5f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
        }
    }

    /**
     * Extra large size: the same steps as the large class with nine shafts, wheels at height 1.25
     * and a rotate offset of 19/32.
     */
    public static class TripleAxleExtraLargeExtendedPistonless extends TripleAxleExtendedPistonlessDisplay {
        /**
         * Same role as the large PARAMS, with longer lengths.
         */
        private static final RodCalculations.WalschaertsParameters PARAMS = new RodCalculations.WalschaertsParameters(32/16f, 11/16f, 4/16f,
                32/16f, 11/16f, 4/16f,
                6/16f, 55/16f, 30/16f, 17/16f, 3/16f, 14/16f, 7/16f,5/16f,9/16f,
                55/16f, 20/16f,
                0f);
        private final Affine<?> frame;
        private final Affine<?> belt;
        private final ScrollHandle beltScroll;
        private final Affine<?> r_c_rod;
        private final Affine<?> l_c_rod;
        private final Affine<?>[] wheels;
        private final Affine<?> wheelSemiBlind;
        /**
         * Nine shaft instances, matched by indices 0 to 8 in update.
         */
        private final Affine<?>[] shafts;

        public TripleAxleExtraLargeExtendedPistonless(ElementProvider<?> prov) {
            frame = prov.create(BogiePartials.EXTRA_LARGE_6EP_FRAME);

            Pair<? extends Affine<? extends Affine<?>>, ScrollHandle> scrolling =
                prov.createScrolling(BogiePartials.EXTRA_LARGE_6LEW_BELTS, AllSpriteShifts.BOGEY_BELT);

            belt = scrolling.getFirst();
            beltScroll = scrolling.getSecond();

            r_c_rod =  prov.create(BogiePartials.EXTRA_LARGE_6EP_R_C_ROD);
            l_c_rod =  prov.create(BogiePartials.EXTRA_LARGE_6EP_L_C_ROD);

            wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            wheelSemiBlind = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND);

            // Must stay equal to the highest shaft index used in update plus one.
            shafts = prov.create(AllPartialModels.SHAFT, 9);
        }

        @Override
        public void update(boolean upright, float angle) {
            // Same slight shrink and half-turn flip as the large frame.
            frame.scale(0.998046875f).rotateYDegrees(upright ? 0 : 180);

            beltScroll.scroll(0.0054541538f * (upright ? angle : -angle));
            belt.scale(0.998046875f).rotateYDegrees(upright ? 0 : 180);

            for (int i = 0; i < 2; i++) {
                RodRenderer.VisualResults visualResults = new RodRenderer.VisualResults(i, angle, upright, PARAMS);

                RodRenderer.visualizeConnectingRod(i == 0 ? r_c_rod : l_c_rod, visualResults);
            }

            // Not upright, wheels[0] sits at -91/32 - 19/32 = -3.4375 and wheels[1] at 72/32 =
            // 2.25.
            float rotateOffset = upright ? 19/32f : -19/32f;

            // wheels
            wheels[0]
                .translate(0, 1.25f, -91/32f + rotateOffset)
                .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);
            wheels[1]
                .translate(0, 1.25f, 91/32f + rotateOffset)
                .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);
            wheelSemiBlind
                .translate(0, 1.25f, 0)
                .rotateYDegrees(upright ? 0 : 180)
                .rotateXDegrees(upright ? angle : -angle);

            shafts[0]
                .translate(-0.5f, 4/16f, -139/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.EAST)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[1]
                .translate(-0.5f, 4/16f, 107/32f + rotateOffset)
                .center()
                .rotateTo(Direction.UP, Direction.EAST)
                .rotateYDegrees(angle)
                .uncenter();
            // Shafts 2 to 7 have fixed Z; only the two EAST-facing end shafts use rotateOffset.
            shafts[2]
                .translate(-0.5f, 4/16f, 2/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[3]
                .translate(-0.5f, 4/16f, -34/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[4]
                .translate(-0.5f, 4/16f, 38/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[5]
                .translate(-0.5f, 4/16f, -70/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[6]
                .translate(-0.5f, 4/16f, 74/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            shafts[7]
                .translate(-0.5f, 4/16f, -106/32f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
            // Upright 130/32 - 0.5 = 3.5625; not upright -4.0625 - 0.5 = -4.5625.
            shafts[8]
                .translate(-0.5f, 4/16f, (upright ?
                    130/32f :
                    -130/32f) - 0.5f)
                .center()
                .rotateTo(Direction.UP, Direction.SOUTH)
                .rotateYDegrees(angle)
                .uncenter();
        }
    }
}
