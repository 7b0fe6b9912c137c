/*
 * Draws the large six-axle long bogie through one nested subclass of an empty base renderer. The
 * variant calls the base render, which adds nothing, then takes one vertex consumer and writes
 * every part into it against the given pose stack. It works out a belt scroll offset from the
 * wheel angle and draws the scrolling belts and the static frame. It then draws the connecting,
 * main and piston rods of each side through RodRenderer with one parameter set, and ends with a
 * loop that places three wheelsets and four shafts on each side. The upright flag picks a 180
 * degree yaw and the sign of the wheel and belt motion.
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

public class SextupleAxleLongRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Adds nothing. SextuplesAxleLargeLong calls it first, so anything drawn here would appear
     * under that model.
     */
    @Override
    public void render(boolean upright, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {

    }


    /**
     * Large variant renderer for Sextuple-Axle long bogies.
     */
    public static class SextuplesAxleLargeLong extends SextupleAxleLongRenderer {
        /**
         * With six axles there is no single centre wheelset, so the blind partial is drawn per
         * side at z ±0.875 rather than once at z 0. With the semi-blind sets at ±2.625 and the
         * outer ones at ±4.375, the axles are 1.75 apart.
         */
        @Override
        public void render(boolean upright, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(upright, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            // Every part below goes into this consumer and shares the render type requested here.
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            // shaft, shaftZ and innerShaft are all Z-axis shaft buffers, kept apart so that each keeps
            // its own transform chain within a loop pass.
            SuperByteBuffer shaft = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftZ = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // For side 1 then -1, the shafts land before rotation at z 4.5 and -5.5 for shaftZ,
            // 3.0 and -4.0 for shaft, 1.25 and -2.25 for innerShaft, and 4.875 and -5.875 for the
            // X-axis shaftX.
            SuperByteBuffer shaftX = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // All Z shafts turn about Z and shaftX about X, each between center() and uncenter()
            // so it spins about the middle of its block. They turn by the raw wheelAngle, without
            // the upright sign flip of the wheels.
            SuperByteBuffer innerShaft = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // shared, blind and semiBlind are each reused for both sides, with the full transform
            // chain set again on every pass.
            SuperByteBuffer shared = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer blind = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_());
            SuperByteBuffer semiBlind = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // Belt texture scroll calculation
            TextureAtlasSprite beltSprite = AllSpriteShifts.BOGEY_BELT.getTarget();
            float diff = beltSprite.m_118412_() - beltSprite.m_118411_();
            // Worked example: upright at wheelAngle 45 gives about 0.2454 and not upright gives
            // about -0.2454, so the belt scroll reverses with the 180 degree yaw.
            float animDiff = 0.0054541538f * (upright ? wheelAngle : -wheelAngle);
            animDiff -= Mth.m_14143_(animDiff);
            // The remainder is scaled by half of diff, the difference of two values read from the
            // belt sprite.
            animDiff *= diff * .5f;

            // Parameters for the rod ensemble
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    3.0625f,       // pistonRemovePosition
                    0.5625f,    // trailingCylinderStartPos
                    0.1875f,    // trailingCylinderStartLength
                    3.0625f,       // leadingAndCylinderDiff
                    0.5625f,    // leadingCylinderStartPos
                    0.1875f,    // leadingCylinderStartLength
                    0.25f,      // cylinderCapLength
                    4.75f,    // tracNotchPos
                    2.0625f,     // tracNotchRadius
                    1.0f,       // piston + piston rod length
                    0.1875f,    // trailingRod
                    0.8125f,    // trailingRodLength
                    0.375f,       // trailingRodRadius
                    0.375f,    // leadingRod
                    0.4375f,    // leadingRodLength
                    4.75f,       // leadingRodRadius
                    1.0f,       // Main rod offset horizontal
                    -0.875f        // Main rod offset
                );

            // Render side frame belts
            SuperByteBuffer bogeyBlock = CachedBuffers.partial(BogiePartials.LARGE_12LW_BELTS, Blocks.f_50016_.m_49966_());
            // Only the belts get animDiff through shiftUVScrolling. The frame after them keeps the
            // same 0.9980469 scale and yaw but has no scroll.
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, animDiff)
                    .renderInto(ms, vb);

            // Render the main bogey frame
            bogeyBlock = CachedBuffers.partial(BogiePartials.LARGE_12L_FRAME, Blocks.f_50016_.m_49966_());
            bogeyBlock.scale(0.9980469f)
                    .rotateYDegrees(upright ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // side 0 takes the R partials and side 1 the L ones. One RenderingResults per side
            // bundles that index with the lighting, wheel angle, orientation, pose stack, consumer
            // and params for all three rod calls, which reuse the gearless piston pair of the
            // large quintuple bogie.
            for (int side = 0; side < 2; side++) {
                // Create rendering input object
                RodRenderer.RenderingResults input = new RodRenderer.RenderingResults(side,
                        light,overlay,wheelAngle,upright,ms,vb,params);

                // Connecting rod
                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_12L_R_C_ROD : BogiePartials.LARGE_12L_L_C_ROD,
                                Blocks.f_50016_.m_49966_()), input);;

                // Main Rod
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_12LW_R_M_ROD : BogiePartials.LARGE_12LW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()), input);

                // Piston Rod
                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS,
                                Blocks.f_50016_.m_49966_()), input);
            }

            // Render wheels and visual details
            for (int side : Iterate.positiveAndNegative) {
                // Outer wheels
                shared.translate(0, 1f, side * 4.375f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Middle wheels (semi-blind)
                semiBlind.translate(0, 1f, side * 2.625f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Inner wheels (blind)
                blind.translate(0, 1f, side * 0.875f)
                        .rotateYDegrees(upright ? 0 : 180)
                        .rotateXDegrees(upright ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Axle shafts along Z
                shaftZ.translate(-.5f, .25f, side * 5 - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Axle shafts along X
                shaftX.translate(-.5f, .25f, side * 5.375f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Middle shafts (Z-axis)
                shaft.translate(-.5f, .25f, side * 3.5f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Inner shafts (Z-axis)
                innerShaft.translate(-.5f, .25f, side * 1.75f - .5f)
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
