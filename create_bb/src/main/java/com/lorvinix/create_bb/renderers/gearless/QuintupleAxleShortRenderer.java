/*
 * Draws the large and extra large five-axle short bogies, each as a nested subclass of an empty
 * base renderer. Every variant calls the base render, which adds nothing, then takes one vertex
 * consumer from the buffer source and writes every part into it against the given pose stack. Both
 * variants draw in the same order: the belt scroll offset from the wheel angle, the scrolling
 * belts, the frame, the centre blind wheelset, the connecting, main and piston rods of each side
 * through RodRenderer with one shared Walschaerts parameter set, the outer and inner wheelsets per
 * side, and then the shafts. The upright flag picks a 180 degree yaw for the models and the sign
 * of the wheel spin.
 */
package com.lorvinix.create_bb.renderers.gearless;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllSpriteShifts;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.lorvinix.create_bb.data.math.RodCalculations;
import com.lorvinix.create_bb.data.math.RodRenderer;
import com.lorvinix.create_bb.data.rotation.BlocksBogiesBogieRenderer;
import com.lorvinix.create_bb.registry.BogiePartials;

import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;

/**
 * Its own render draws nothing, so an instance of this base type renders no geometry and the
 * nested variants add all of it.
 */
public class QuintupleAxleShortRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean upright, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {

    }

    /**
     * Large variant renderer for Quintuple-Axle Short bogies.
     * This bogey has 10 wheels total with specific connecting rod configurations
     */
    public static class QuintupleAxleLargeShort extends QuintupleAxleShortRenderer {
        /**
         * Draws the large model. Its five wheelsets sit at y 1 and at z 0, ±1.6875 and ±3.375, so
         * neighbouring axles are 1.6875 apart.
         */
        @Override
        public void render(boolean upright, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(upright, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            // Every part below goes into this one consumer, so all of them share the render type
            // requested here.
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            // shaftShort serves the four short shafts of the last loop, while shaftZ and shaftX
            // each draw one shaft per side. For side 1 then -1, the Z shafts land at z 3.5 and
            // -4.5 and the X shafts at 3.875 and -4.875, before rotation.
            SuperByteBuffer shaftShort = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftZ = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Each shaft is rotated between center() and uncenter(), so it spins about the middle
            // of its block rather than a corner. Z shafts turn about Z and X shafts about X, by
            // the raw wheelAngle without the upright sign flip that the wheels get.
            SuperByteBuffer shaftX = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // shared and semiBlind are reused for both sides of the wheel loop, and each pass sets
            // the full transform chain again. Side 1 then -1 puts the outer sets at z ±3.375 and
            // the inner ones at ±1.6875.
            SuperByteBuffer shared = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer semiBlind = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // Belt texture scroll calculation
            TextureAtlasSprite beltSprite = AllSpriteShifts.BOGEY_BELT.getTarget();
            float diff = beltSprite.m_118412_() - beltSprite.m_118411_();
            // Worked example: upright with wheelAngle 90 gives 90 × 0.0054541538 ≈ 0.4909, and the
            // same angle when not upright gives -0.4909, so the belts scroll the other way when
            // the model is yawed 180 degrees.
            float animDiff = 0.0054541538f * (upright ? wheelAngle : -wheelAngle);
            animDiff -= Mth.m_14143_(animDiff);
            // What remains is scaled by half of diff, the difference of two values read from the
            // belt sprite, so the offset handed to shiftUVScrolling stays in proportion to that
            // sprite.
            animDiff *= diff * .5f;

            // One parameter set serves both rod sides through RenderingResults. In this set
            // leadingRodRadius repeats the 3.6875 of tracNotchPos, and the last main rod offset is
            // 0.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    2.5f,       // pistonRemovePosition
                    0.5625f,    // trailingCylinderStartPos
                    0.1875f,    // trailingCylinderStartLength
                    2.5f,       // leadingAndCylinderDiff
                    0.5625f,    // leadingCylinderStartPos
                    0.1875f,    // leadingCylinderStartLength
                    0.25f,      // cylinderCapLength
                    3.6875f,    // tracNotchPos
                    1.625f,     // tracNotchRadius
                    1.0f,       // piston + piston rod length
                    0.1875f,    // trailingRod
                    0.8125f,    // trailingRodLength
                    0.375f,       // trailingRodRadius
                    0.375f,    // leadingRod
                    0.4375f,    // leadingRodLength
                    3.6875f,       // leadingRodRadius
                    1.0f,       // Main rod offset horizontal
                    0.0f        // Main rod offset
            );

            // Render side frame belts
            SuperByteBuffer bogeyBlock = CachedBuffers.partial(BogiePartials.LARGE_10P_BELTS, Blocks.f_50016_.m_49966_());
            // Only the belts get animDiff through shiftUVScrolling. The frame below uses the same
            // 0.9980469 scale and yaw but stays static.
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, animDiff)
                    .renderInto(ms, vb);

            // Render the main bogey frame
            bogeyBlock = CachedBuffers.partial(BogiePartials.LARGE_10S_FRAME, Blocks.f_50016_.m_49966_());
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // render blind wheels
            SuperByteBuffer blind = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_());
            // The blind set is the middle of the five wheelsets, at z 0, so it is drawn once
            // outside the side loops. Its spin is negated when not upright to match the 180 degree
            // yaw.
            blind.translate(0, 1, 0)
                    .rotateYDegrees(upright ? 0 : 180)
                    .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            // side 0 takes the R partials and side 1 the L ones. One RenderingResults per side
            // carries that index, the lighting, wheel angle, orientation, pose stack, consumer and
            // params into all three rod calls.
            for (int side = 0; side < 2; side++) {
                // Create rendering input object
                RodRenderer.RenderingResults input = new RodRenderer.RenderingResults(side,
                        light,overlay,wheelAngle,upright,ms,vb,params);

                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_10S_R_C_ROD : BogiePartials.LARGE_10S_L_C_ROD,
                                Blocks.f_50016_.m_49966_()), input);;

                // The main rod uses the 10SW partial pair while the connecting rod above uses 10S,
                // and the piston rod uses the gearless pair.
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_10SW_R_M_ROD : BogiePartials.LARGE_10SW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()), input);

                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS,
                                Blocks.f_50016_.m_49966_()), input);
            }

            // Render wheels and visual details
            for (int side : Iterate.positiveAndNegative) {
                // Outer wheels
                shared.translate(0, 1, side * 3.375f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Inner wheels (semi-blind)
                semiBlind.translate(0, 1, side * 1.6875f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Axle shafts along Z
                shaftZ.translate(-0.5f, .25f, side * 4 - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Axle shafts along X
                shaftX.translate(-.5f, .25f, side * 4.375f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }

            // Render short shafts (Z-axis)
            for (int i = -1; i < 3; i++) {
                // Four Z shafts, for i -1 to 2, are spaced 1.6875 apart starting at z = -3.0625
                // before the -0.5 block offset used by the other shafts. A single buffer is
                // re-transformed for each iteration.
                shaftShort.translate(-.5f, 0.25f, i * 1.6875f - 1.375f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
        }
    }

    /**
     * Extra large variant renderer for Quintuple-Axle short bogies.
     */
    public static class QuintupleAxleExtraLargeShort extends QuintupleAxleShortRenderer {
        /**
         * Draws the extra large model in the same order, raised to y 1.25 and spread wider:
         * wheelsets at z 0, ±2.25 and ±4.5, so the axles are 2.25 apart.
         */
        @Override
        public void render(boolean upright, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(upright, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            // No per-side Z shaft is drawn in this variant, so shaftShort alone covers the length
            // with ten shafts; the last one, for i 8, lands at 8 × 1.125 - 4.4375 = 4.5625. shaftX
            // gives one X shaft per side, at z 5.0 and -6.0.
            SuperByteBuffer shaftShort = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftX = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Reused for both sides as in the large variant, giving outer sets at z ±4.5 and inner
            // sets at ±2.25.
            SuperByteBuffer shared = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer semiBlind = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // Belt texture scroll calculation
            TextureAtlasSprite beltSprite = AllSpriteShifts.BOGEY_BELT.getTarget();
            float diff = beltSprite.m_118412_() - beltSprite.m_118411_();
            // Same scroll math and sprite as the large variant, so both sizes move their belts at
            // the same rate for a given wheel angle.
            float animDiff = 0.0054541538f * (upright ? wheelAngle : -wheelAngle);
            animDiff -= Mth.m_14143_(animDiff);
            animDiff *= diff * .5f;

            // Compared with the large set, pistonRemovePosition and leadingAndCylinderDiff drop
            // from 2.5 to 2.0625, tracNotchPos and leadingRodRadius rise to 4.5, and the
            // horizontal main rod offset becomes 1.25.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    2.0625f,       // pistonRemovePosition
                    0.6875f,    // trailingCylinderStartPos
                    0.25f,    // trailingCylinderStartLength
                    2.0625f,       // leadingAndCylinderDiff
                    0.6875f,    // leadingCylinderStartPos
                    0.25f,    // leadingCylinderStartLength
                    0.375f,      // cylinderCapLength
                    4.5f,    // tracNotchPos
                    2.875f,     // tracNotchRadius
                    1.0625f,       // piston + piston rod length
                    0.1875f,    // trailingRod
                    0.875f,    // trailingRodLength
                    0.4375f,       // trailingRodRadius
                    0.3125f,    // leadingRod
                    0.5625f,    // leadingRodLength
                    4.5f,       // leadingRodRadius
                    1.25f,       // Main rod offset horizontal
                    0.0f        // Main rod offset
                );

            // Render side frame belts
            SuperByteBuffer bogeyBlock = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_10P_BELTS, Blocks.f_50016_.m_49966_());
            // Only the belts scroll, and both the belts and the frame keep the 0.9980469 scale
            // used by the large variant.
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, animDiff)
                    .renderInto(ms, vb);

            // Render the main bogey frame
            bogeyBlock = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_10S_FRAME, Blocks.f_50016_.m_49966_());
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // render blind wheels
            SuperByteBuffer blind = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_());
            // The centre blind set is lifted 1.25 to match the other wheel partials of this size.
            blind.translate(0, 1.25, 0)
                    .rotateYDegrees(upright ? 0 : 180)
                    .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Same R/L split and rod order as the large variant, using the EXTRA_LARGE partials;
            // the main rod again takes the 10SW pair.
            for (int side = 0; side < 2; side++) {
                // Create rendering input object
                RodRenderer.RenderingResults input = new RodRenderer.RenderingResults(side,
                        light,overlay,wheelAngle,upright,ms,vb,params);

                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.EXTRA_LARGE_10S_R_C_ROD : BogiePartials.EXTRA_LARGE_10S_L_C_ROD,
                                Blocks.f_50016_.m_49966_()), input);;

                RodRenderer.renderMainRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.EXTRA_LARGE_10SW_R_M_ROD : BogiePartials.EXTRA_LARGE_10SW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()), input);

                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS,
                                Blocks.f_50016_.m_49966_()), input);
            }

            // Render wheels and visual details
            for (int side : Iterate.positiveAndNegative) {
                // Outer wheels
                shared.translate(0, 1.25, side * 4.5f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Inner wheels (semi-blind)
                semiBlind.translate(0, 1.25, side * 2.25f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Axle shafts along X
                shaftX.translate(-.5f, .25f, side * 5.5f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }

            // Render short shafts (Z-axis)
            for (int i = -1; i < 9; i++) {
                // Ten short Z shafts, for i -1 to 8, are spaced 1.125 apart starting at z =
                // -5.5625 before the 0.5 offset.
                shaftShort.translate(-.5f, 0.25f, i * 1.125f - 4.4375f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
        }
    }
}
