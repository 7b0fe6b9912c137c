/*
 * Draws the moving parts of a train bogie in two sizes, all driven by one wheel angle: a scrolling
 * belt, the frame, an eccentric crank, a set of valve-gear rods for each side, wheel sets and
 * spinning shafts. Each nested renderer first calls the outer render, then takes one vertex buffer
 * from the buffer source and draws every part into it with the same light and overlay. The
 * forwards flag turns the belt, frame, crank and wheel models 180° about Y and negates their spin
 * angle. The rods are drawn by RodRenderer from a parameter set built in the same call. The two
 * nested classes follow the same steps and differ only in partial models, parameter values and
 * offsets.
 */
package com.lorvinix.create_bb.renderers.walschaerts;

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
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;

/**
 * Base renderer whose own render draws nothing. The sized variants are nested subclasses that add
 * all of the geometry.
 */
public class QuadrupleAxleWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Extra-large variant. Its offsets are larger than the large variant's, for example wheel
     * heights of 5/4 instead of 1 and outer wheels at Z ±27/8 instead of ±21/8.
     */
    public static class QuadrupleAxleExtraLargeWalschaertsShort extends QuadrupleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms,
                           MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            // This resolves to the outer class's empty render, so it adds no geometry before the
            // parts below.
            super.render(forwards, wheelAngle, partialTicks, ms, bufferSource, light, overlay, inContraption);
            // One buffer of a single render type is fetched once and shared by every part in this
            // call, rods included.
            VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110457_());

            // The wheel partials are fetched once and drawn twice each in the side loop further
            // down.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels_semi = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            // A Z-axis shaft for the row of lengthwise shafts, and an X-axis one for the two
            // crosswise shafts.
            SuperByteBuffer shaft = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // The span of the belt sprite, taken as the difference of two coordinates of its
            // target. It scales the wrapped scroll so the offset stays inside this span.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // belt texture offset follows the wheel rotation, wrapped to [0, 1) before scaling
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            // Subtracting the floored value keeps only the fractional part. For example, -0.25
            // becomes 0.75 and 1.3 becomes 0.3, so the offset never grows as the angle keeps
            // increasing.
            scroll -= Mth.m_14143_(scroll);
            // Only half the sprite span is used, so the offset lies in [0, spriteSize/2).
            scroll = scroll * spriteSize * 0.5f;

            // Geometry for the valve gear, passed unchanged to every RodRenderer call below. The
            // last two values, 5/4 and 9/8, equal the height and the Z offset used for the
            // eccentric crank and the inner wheels here.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    3.625f,
                    0.6875f,
                    0.25f,
                    3.625f,
                    0.6875f,
                    0.25f,
                    0.375f,
                    4.625f,
                    1.4375f,
                    1.0625f,
                    0.1875f,
                    0.875f,
                    0.4375f,
                    5f / 16f,
                    0.5625f,
                    3.5f,
                    5f / 4f,
                    9f / 8f
            );

            // The belt and frame shrink by 1/512, so a one-block extent becomes 511/512. They turn
            // with the travel direction but do not spin, and only the belt gets the UV scroll.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_8P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, buffer);

            // The frame is drawn with the same scale and turn as the belt, but without a UV
            // scroll.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_8SW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, buffer);

            // The Z offset, the 180° Y turn and the sign of the angle all switch together on
            // forwards. The Y turn reverses the X axis, so the angle is negated whenever the
            // turn is applied, keeping the crank's spin consistent with the wheels.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 5f / 4f, forwards ? 9f / 8f : -9f / 8f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, buffer);

            // Side 0 takes the right-hand (R) partials and side 1 the left-hand (L) ones. Both
            // sides share params, light, overlay and buffer, and differ only in the side index.
            for (int side = 0; side < 2; side++) {
                // The side, lighting, wheel angle, direction, pose stack, buffer and parameters
                // are bundled once per side and handed to each rod call. Every call gets a freshly
                // fetched partial along with this bundle.
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(
                        side,
                        light,
                        overlay,
                        wheelAngle,
                        forwards,
                        ms,
                        buffer,
                        params
                );

                // The rod pieces are drawn in a fixed sequence: connecting, main, piston and
                // radius rod, then expansion link, eccentric rod, combination lever, union link
                // and valve stem.
                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_8SW_R_C_ROD : BogiePartials.EXTRA_LARGE_8SW_L_C_ROD,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_8SW_R_M_ROD : BogiePartials.EXTRA_LARGE_8SW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderRadiusRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_8SW_R_R_ROD : BogiePartials.EXTRA_LARGE_8SW_L_R_ROD,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderExpansionLink(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderEccentricRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_8SW_R_E_ROD : BogiePartials.EXTRA_LARGE_8SW_L_E_ROD,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderCombinationLever(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderUnionLink(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK,
                                Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderValveStem(
                        CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
            }

            // Each side value multiplies the Z offsets below, so every wheel set and crosswise
            // shaft is drawn once per side, mirrored across Z = 0.
            for (int side : Iterate.positiveAndNegative) {
                // Outer wheels, at Z = 27/8 = 3.375 for side 1. The angle is negated with the Y
                // turn, as for the crank.
                wheels.translate(0, 5f / 4f, side * (27f / 8f))
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                // Inner wheels, at Z = ±9/8. This is the same offset as the crank.
                wheels_semi.translate(0, 5f / 4f, side * (9f / 8f))
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                // The X-axis shaft is moved by -0.5 in X and Z so that, after centring, its middle
                // sits at X = 0 and Z = ±35/8 = ±4.375. It spins about its own X axis with the raw
                // wheel angle, because it has no Y turn to compensate.
                shaft3.translate(-.5f, .25f, side * 35f / 8f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);
            }

            // Eight shafts, for z from -1 to 6, spaced 9/8 apart.
            for (int z = -1; z < 7; z++) {
                // The block centre lands at z·9/8 − 53/16 + 0.5. This gives −3.9375 for z = −1 and
                // 3.9375 for z = 6, so the row is symmetric about Z = 0. Each shaft spins about Z
                // around its own centre.
                shaft.translate(-.5f, .25f, z * (9f / 8f) - 53f / 16f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);
            }
        }
    }

    /**
     * Renders nothing. Both nested variants call it through super before drawing their own parts.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms,
                       MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {

    }

    /**
     * Large variant. It draws the same kinds of parts as the extra-large one, with LARGE partials
     * and smaller offsets.
     */
    public static class QuadrupleAxleLargeWalschaertsShort extends QuadrupleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms,
                           MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            // As in the extra-large variant, this calls the empty outer render.
            super.render(forwards, wheelAngle, partialTicks, ms, bufferSource, light, overlay, inContraption);
            VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110457_());

            // The wheel and shaft buffers are fetched once and drawn once per side in the loop
            // below.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels_semi = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            // Two separate Z-axis shaft buffers are used for the inner and outer lengthwise shaft
            // pairs. The X-axis one is for the crosswise pair.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // belt texture offset follows the wheel rotation, wrapped to [0, 1) before scaling
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5f;

            // Valve-gear geometry for this size. The last two values, 1 and 0.875, equal the crank
            // and inner-wheel height and its Z offset of 7/8 used below.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    2.5625f,
                    0.5625f,
                    0.1875f,
                    2.5625f,
                    0.5625f,
                    0.1875f,
                    0.25f,
                    3.5625f,
                    1.4375f,
                    1f,
                    0.1875f,
                    0.8125f,
                    0.375f,
                    6f/16f,
                    0.4375f,
                    2.6875f,
                    1f,
                    0.875f
            );

            // Belt and frame are drawn as in the extra-large variant: shrunk by 1/512, turned with
            // the direction, and only the belt scrolls.
            CachedBuffers.partial(BogiePartials.LARGE_8P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, buffer);

            CachedBuffers.partial(BogiePartials.LARGE_8SW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, buffer);

            // Offsets and angle sign switch on forwards together with the Y turn, as in the
            // extra-large crank.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 1f, forwards ? 7f/8f : -7f/8f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, buffer);

            // Side 0 uses the R partials and side 1 the L partials, with one shared
            // RenderingResults bundle per side.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(
                        side,
                        light,
                        overlay,
                        wheelAngle,
                        forwards,
                        ms,
                        buffer,
                        params
                );

                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_8SW_R_C_ROD : BogiePartials.LARGE_8SW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_8SW_R_M_ROD : BogiePartials.LARGE_8SW_L_M_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderRadiusRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_8SW_R_R_ROD : BogiePartials.LARGE_8SW_L_R_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderExpansionLink(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderEccentricRod(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_8SW_R_E_ROD : BogiePartials.LARGE_8SW_L_E_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderCombinationLever(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderUnionLink(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
                RodRenderer.renderValveStem(
                        CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
            }

            // Each side value mirrors the wheel and shaft offsets across Z = 0.
            for (int side : Iterate.positiveAndNegative) {
                // Outer wheels at Z = 21/8 = 2.625 for side 1, and inner ones at ±7/8, all at
                // height 1.
                wheels.translate(0, 1f, side * 21f / 8f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                wheels_semi.translate(0, 1f, side * 7f / 8f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                // The -0.5 shifts put the shaft centres at Z = ±7/4 = ±1.75 here and ±13/4 = ±3.25
                // for the next shaft. Both spin about Z with the raw wheel angle.
                shaft1.translate(-.5f, 1 / 4f, side * 7f / 4f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                shaft2.translate(-.5f, 1 / 4f, side * 13f / 4f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);

                // The crosswise shaft centre lands at Z = ±29/8 = ±3.625. It spins about X with
                // the unsigned angle.
                shaft3.translate(-.5f, 1 / 4f, side * 29f / 8f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, buffer);
            }
        }
    }
}
