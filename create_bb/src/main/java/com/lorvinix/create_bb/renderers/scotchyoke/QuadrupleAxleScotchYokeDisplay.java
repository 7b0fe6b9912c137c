/*
 * Poses the moving parts of four-axle scotch-yoke bogies in two sizes, each a nested class under
 * an abstract base that adds no members. Each constructor fetches every model piece once from the
 * ElementProvider into final fields, and each update call moves them all from one wheelAngle. The
 * crank pins, sliders, belt scroll and frame scaling use the same formulas as the two-axle
 * displays of matching size. What is added is a second wheel set, with plain wheels on the outer
 * axles and semi-blind wheels on the inner ones, plus more shafts.
 */
package com.lorvinix.create_bb.renderers.scotchyoke;

import com.lorvinix.create_bb.registry.BogiePartials;
import com.lorvinix.create_bb.renderers.unified.BogeyDisplay;
import com.lorvinix.create_bb.renderers.unified.ElementProvider;
import com.lorvinix.create_bb.renderers.unified.ScrollHandle;
import com.zurrtum.create.catnip.math.AngleHelper;
import com.zurrtum.create.client.AllPartialModels;
import com.zurrtum.create.client.AllSpriteShifts;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;

public abstract class QuadrupleAxleScotchYokeDisplay implements BogeyDisplay {

    /**
     * Large size: pivot at height 1 with crank radius 0.25, outer wheels at Z ±2.625, inner
     * semi-blind wheels at ±0.875, and six shafts.
     */
    public static class QuadrupleAxleLargeScotchYoke extends QuadrupleAxleScotchYokeDisplay {
        private final Affine<?> frame, belt;
        private final ScrollHandle beltScroll;

        private final Affine<?> r_pin, l_pin;
        private final Affine<?> r_slider, l_slider;

        /**
         * wheels holds the outer pair and wheelsSemiBlind the inner pair. Each array is asked for
         * 2 elements, and update writes indices 0 and 1 of each.
         */
        private final Affine<?>[] wheels, wheelsSemiBlind, shafts;

        public QuadrupleAxleLargeScotchYoke(ElementProvider<?> prov) {
            this.frame = prov.create(BogiePartials.LARGE_8C_FRAME);
            var scrolling = prov.createScrolling(BogiePartials.LARGE_8P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = scrolling.getFirst();
            this.beltScroll = scrolling.getSecond();

            this.r_pin = prov.create(BogiePartials.LARGE_8C_R_PIN);
            this.l_pin = prov.create(BogiePartials.LARGE_8C_L_PIN);

            this.r_slider = prov.create(BogiePartials.LARGE_8C_R_SLIDER);
            this.l_slider = prov.create(BogiePartials.LARGE_8C_L_SLIDER);

            this.wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            this.wheelsSemiBlind = prov.create(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 6);
        }

        @Override
        public void update(CompoundTag bogeyData, float wheelAngle) {
            this.frame.scale(1022f / 1024f);

            this.r_pin.translate(0, 1, 0).rotateXDegrees(wheelAngle).translate(0, 0.25f, 0).rotateXDegrees(-wheelAngle);
            this.l_pin.translate(0, 1, 0).rotateXDegrees(wheelAngle + 90).translate(0, 0.25f, 0).rotateXDegrees(-(wheelAngle + 90));

            // At wheelAngle 30 the right slider moves 0.25 × sin 30° = 0.125, and the left moves
            // 0.25 × sin 120° ≈ 0.2165.
            this.r_slider.translate(0, 0, 0.25 * Math.sin(AngleHelper.rad(wheelAngle)));
            this.l_slider.translate(0, 0, 0.25 * Math.sin(AngleHelper.rad(wheelAngle + 90)));

            // The belt uses the same scroll rate and the same 1022/1024 shrink as the frame and
            // the two-axle displays.
            this.beltScroll.scroll(0.0054541538f * wheelAngle);
            this.belt.scale(1022f / 1024f);

            // All four wheels share wheelAngle, so every axle turns in step with the cranks.
            this.wheels[0].translate(0, 1f, -2.625f).rotateXDegrees(wheelAngle);
            this.wheels[1].translate(0, 1f, 2.625f).rotateXDegrees(wheelAngle);
            this.wheelsSemiBlind[0].translate(0, 1f, -0.875f).rotateXDegrees(wheelAngle);
            this.wheelsSemiBlind[1].translate(0, 1f, 0.875f).rotateXDegrees(wheelAngle);

            // center() makes a shaft at offset z turn about z + 0.5, and the paired offsets sum to
            // -1, so the pairs mirror about Z = 0. The EAST-facing -4.125/3.125 turn about ±3.625,
            // while 2.75/-3.75 and 1.25/-2.25 turn about ±3.25 and ±1.75.
            this.shafts[0].translate(-0.5f, 0.25f, -4.125f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, 3.125f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[2].translate(-0.5f, 0.25f, 2.75f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -3.75f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[4].translate(-0.5f, 0.25f, 1.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[5].translate(-0.5f, 0.25f, -2.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();

        }
    }

    /**
     * Extra-large size: pivot at height 1.25 with crank radius 0.375, outer wheels at Z ±3.375,
     * inner wheels at ±1.125, and ten shafts.
     */
    public static class QuadrupleAxleExtraLargeScotchYoke extends QuadrupleAxleScotchYokeDisplay {
        private final Affine<?> frame, belt;
        private final ScrollHandle beltScroll;

        private final Affine<?> r_pin, l_pin;
        private final Affine<?> r_slider, l_slider;

        private final Affine<?>[] wheels, wheelsSemiBlind, shafts;

        public QuadrupleAxleExtraLargeScotchYoke(ElementProvider<?> prov) {
            this.frame = prov.create(BogiePartials.EXTRA_LARGE_8C_FRAME);
            var scrolling = prov.createScrolling(BogiePartials.EXTRA_LARGE_8P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = scrolling.getFirst();
            this.beltScroll = scrolling.getSecond();

            this.r_pin = prov.create(BogiePartials.EXTRA_LARGE_8C_R_PIN);
            this.l_pin = prov.create(BogiePartials.EXTRA_LARGE_8C_L_PIN);

            this.r_slider = prov.create(BogiePartials.EXTRA_LARGE_8C_R_SLIDER);
            this.l_slider = prov.create(BogiePartials.EXTRA_LARGE_8C_L_SLIDER);

            this.wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            this.wheelsSemiBlind = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, 2);
            // Ten shafts are requested; update writes indices 0 to 9.
            this.shafts = prov.create(AllPartialModels.SHAFT, 10);
        }

        @Override
        public void update(CompoundTag bogeyData, float wheelAngle) {
            this.frame.scale(1022f / 1024f);

            this.r_pin.translate(0, 1.25f, 0).rotateXDegrees(wheelAngle).translate(0, 0.375f, 0).rotateXDegrees(-wheelAngle);
            this.l_pin.translate(0, 1.25f, 0).rotateXDegrees(wheelAngle + 90).translate(0, 0.375f, 0).rotateXDegrees(-(wheelAngle + 90));

            // The amplitude 0.375 equals the pin radius above. At wheelAngle 90 the right slider
            // is at 0.375, its full travel, and the left is at 0.
            this.r_slider.translate(0, 0, 0.375 * Math.sin(AngleHelper.rad(wheelAngle)));
            this.l_slider.translate(0, 0, 0.375 * Math.sin(AngleHelper.rad(wheelAngle + 90)));

            this.beltScroll.scroll(0.0054541538f * wheelAngle);
            this.belt.scale(1022f / 1024f);

            this.wheels[0].translate(0, 1.25f, -3.375f).rotateXDegrees(wheelAngle);
            this.wheels[1].translate(0, 1.25f, 3.375f).rotateXDegrees(wheelAngle);
            this.wheelsSemiBlind[0].translate(0, 1.25f, -1.125f).rotateXDegrees(wheelAngle);
            this.wheelsSemiBlind[1].translate(0, 1.25f, 1.125f).rotateXDegrees(wheelAngle);

            // Only the first pair faces EAST, turning about ±4.375. The eight SOUTH-facing shafts
            // pair as 3.4375/-4.4375, 2.3125/-3.3125, 1.1875/-2.1875 and 0.0625/-1.0625; each pair
            // sums to -1, so they turn about ±3.9375, ±2.8125, ±1.6875 and ±0.5625.
            this.shafts[0].translate(-0.5f, 0.25f, -4.875f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, 3.875f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[2].translate(-0.5f, 0.25f, 3.4375f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -4.4375f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[4].translate(-0.5f, 0.25f, 2.3125f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[5].translate(-0.5f, 0.25f, -3.3125f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[6].translate(-0.5f, 0.25f, 1.1875f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[7].translate(-0.5f, 0.25f, -2.1875f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[8].translate(-0.5f, 0.25f, 0.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[9].translate(-0.5f, 0.25f, -1.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
        }
    }
}
