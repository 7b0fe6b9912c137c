/*
 * Poses the moving parts of two-axle scotch-yoke bogies in two sizes, each a nested class under an
 * abstract base that adds no members. Each constructor asks the ElementProvider once for every
 * model piece and keeps the handles in final fields, along with the belt's scroll handle. Each
 * update call then drives every piece from the single wheelAngle. Wheels and shafts spin by it,
 * two crank pins orbit a pivot with the left one 90 degrees ahead of the right, the sliders follow
 * the pins along Z, and the belt texture scrolls in proportion to it.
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

public abstract class DoubleAxleScotchYokeDisplay implements BogeyDisplay {
    /**
     * Large size: pivot at height 1, crank radius 0.25, wheels at Z ±0.875 and four shafts.
     */
    public static class DoubleAxleLargeScotchYoke extends DoubleAxleScotchYokeDisplay {
        private final Affine<?> frame, belt;
        private final ScrollHandle beltScroll;

        private final Affine<?> r_pin, l_pin;
        private final Affine<?> r_slider, l_slider;

        private final Affine<?>[] wheels, shafts;

        public DoubleAxleLargeScotchYoke(ElementProvider<?> prov) {
            this.frame = prov.create(BogiePartials.LARGE_4C_FRAME);
            // The pair holds the belt model to transform first and the handle that scrolls its
            // texture second.
            var scrolling = prov.createScrolling(BogiePartials.LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = scrolling.getFirst();
            this.beltScroll = scrolling.getSecond();

            this.r_pin = prov.create(BogiePartials.LARGE_4C_R_PIN);
            this.l_pin = prov.create(BogiePartials.LARGE_4C_L_PIN);

            this.r_slider = prov.create(BogiePartials.LARGE_4C_R_SLIDER);
            this.l_slider = prov.create(BogiePartials.LARGE_4C_L_SLIDER);

            this.wheels = prov.create(BogiePartials.LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 4);
        }

        @Override
        public void update(CompoundTag bogeyData, float wheelAngle) {
            this.frame.scale(1022f / 1024f);

            // Rotate about X by the wheel angle, step 0.25 out, then rotate back, so the pin
            // circles the pivot at height 1 without spinning itself.
            this.r_pin.translate(0, 1, 0).rotateXDegrees(wheelAngle).translate(0, 0.25f, 0).rotateXDegrees(-wheelAngle);
            this.l_pin.translate(0, 1, 0).rotateXDegrees(wheelAngle + 90).translate(0, 0.25f, 0).rotateXDegrees(-(wheelAngle + 90));

            // The sine term matches the pin's offset along Z. At wheelAngle 0 the right slider
            // sits at 0 and the left at 0.25; at 90 the right is at 0.25 and the left at 0.
            this.r_slider.translate(0, 0, 0.25 * Math.sin(AngleHelper.rad(wheelAngle)));
            this.l_slider.translate(0, 0, 0.25 * Math.sin(AngleHelper.rad(wheelAngle + 90)));

            // Scroll grows linearly with wheelAngle; a full 360 degrees gives about 1.9635.
            this.beltScroll.scroll(0.0054541538f * wheelAngle);
            this.belt.scale(1022f / 1024f);

            this.wheels[0].translate(0, 1f, -0.875f).rotateXDegrees(wheelAngle);
            this.wheels[1].translate(0, 1f, 0.875f).rotateXDegrees(wheelAngle);

            // Center and uncenter make the turns act about the block middle. rotateTo lays the
            // shaft's UP axis along SOUTH or EAST, and rotateYDegrees then spins it about that
            // axis. Paired offsets sum to -1, so 1 and -2 turn about Z = 1.5 and -1.5.
            this.shafts[0].translate(-0.5f, 0.25f, 2f - 1).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, -2f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[2].translate(-0.5f, 0.25f, 1.375f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -2.375f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();

        }
    }

    /**
     * Extra-large size: pivot at height 1.25, crank radius 0.375, wheels at Z ±1.125 and six
     * shafts.
     */
    public static class DoubleAxleExtraLargeScotchYoke extends DoubleAxleScotchYokeDisplay {
        private final Affine<?> frame, belt;
        private final ScrollHandle beltScroll;

        private final Affine<?> r_pin, l_pin;
        private final Affine<?> r_slider, l_slider;

        private final Affine<?>[] wheels, shafts;

        public DoubleAxleExtraLargeScotchYoke(ElementProvider<?> prov) {
            this.frame = prov.create(BogiePartials.EXTRA_LARGE_4C_FRAME);
            var scrolling = prov.createScrolling(BogiePartials.EXTRA_LARGE_4P_BELTS, AllSpriteShifts.BOGEY_BELT);
            this.belt = scrolling.getFirst();
            this.beltScroll = scrolling.getSecond();

            this.r_pin = prov.create(BogiePartials.EXTRA_LARGE_4C_R_PIN);
            this.l_pin = prov.create(BogiePartials.EXTRA_LARGE_4C_L_PIN);

            this.r_slider = prov.create(BogiePartials.EXTRA_LARGE_4C_R_SLIDER);
            this.l_slider = prov.create(BogiePartials.EXTRA_LARGE_4C_L_SLIDER);

            this.wheels = prov.create(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, 2);
            this.shafts = prov.create(AllPartialModels.SHAFT, 6);
        }

        @Override
        public void update(CompoundTag bogeyData, float wheelAngle) {
            this.frame.scale(1022f / 1024f);

            // Same orbit as the large size, but about height 1.25 with radius 0.375, which is the
            // slider amplitude used below.
            this.r_pin.translate(0, 1.25f, 0).rotateXDegrees(wheelAngle).translate(0, 0.375f, 0).rotateXDegrees(-wheelAngle);
            this.l_pin.translate(0, 1.25f, 0).rotateXDegrees(wheelAngle + 90).translate(0, 0.375f, 0).rotateXDegrees(-(wheelAngle + 90));

            this.r_slider.translate(0, 0, 0.375 * Math.sin(AngleHelper.rad(wheelAngle)));
            this.l_slider.translate(0, 0, 0.375 * Math.sin(AngleHelper.rad(wheelAngle + 90)));

            this.beltScroll.scroll(0.0054541538f * wheelAngle);
            this.belt.scale(1022f / 1024f);

            this.wheels[0].translate(0, 1.25f, -1.125f).rotateXDegrees(wheelAngle);
            this.wheels[1].translate(0, 1.25f, 1.125f).rotateXDegrees(wheelAngle);

            // The pairs 0.0625/-1.0625, 1.25/-2.25 and, facing EAST, 1.625/-2.625 turn about
            // ±0.5625, ±1.75 and ±2.125.
            this.shafts[0].translate(-0.5f, 0.25f, 0.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[1].translate(-0.5f, 0.25f, -1.0625f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[2].translate(-0.5f, 0.25f, 1.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[3].translate(-0.5f, 0.25f, -2.25f).center().rotateTo(Direction.UP, Direction.SOUTH).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[4].translate(-0.5f, 0.25f, 1.625f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
            this.shafts[5].translate(-0.5f, 0.25f, -2.625f).center().rotateTo(Direction.UP, Direction.EAST).rotateYDegrees(wheelAngle).uncenter();
        }
    }
}
