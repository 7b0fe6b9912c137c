/*
 * Draws a six-axle bogie with Walschaerts valve gear in its long layout. All of the drawing
 * happens in the nested subclass, because the outer render body is empty. Each call takes cached
 * models for the belts, frame, eccentric crank, rods, wheels and shafts. It moves and turns them
 * from wheelAngle and forwards, then writes them all into one vertex consumer. Rod placement is
 * handed to RodRenderer, which gets one shared WalschaertsParameters set plus a RenderingResults
 * built for each side. When forwards is false, parts that turn with the bogie get a 180° Y turn
 * and a negated angle, while shafts ignore forwards.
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

public class SextupleAxleWalschaertsLongRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Empty, so an instance of the outer class alone draws nothing, and the super call in the
     * subclass adds no geometry.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraptionCtx) {}

    /**
     * Holds all drawing for the long variant. The short variant reuses its wheel, shaft and belt
     * partials and the shared rod partials, but has its own frame, four rod partials, rod
     * parameters and crank side.
     */
    public static class SextuplesAxleLargeWalschaertsLong extends SextupleAxleWalschaertsLongRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraptionCtx) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffers, light, overlay, inContraptionCtx);

            // Every part below is written into this one consumer, so belts, frame, rods, wheels
            // and shafts all share the same render type.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // Three shaft buffers take axis Z and shaft3 takes axis X. Each one is spun below
            // about that same axis, so changing an axis here also means changing its rotate call.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            SuperByteBuffer shaft4 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Each of the three wheel partials is drawn once per value of side in the last loop,
            // which puts six wheelsets on the bogie.
            SuperByteBuffer wheels1 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels2 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels3 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // spriteSize is the span between two values read from the belt sprite target. The
            // scroll below is scaled into those same units before shiftUVScrolling receives it.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_()
                    - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // Belt scroll offset derived from the wheel angle, wrapped to [0, 1)
            float scrollFraction = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            // A negative product wraps upward: wheelAngle -90 gives -0.4909, which becomes 0.5091.
            scrollFraction -= Mth.m_14143_(scrollFraction);
            // The scroll stays below half of spriteSize. For example, wheelAngle 90 gives 0.4909
            // × spriteSize × 0.5, which is about 0.245 × spriteSize.
            float scroll = scrollFraction * spriteSize * 0.5f;
            // Valve gear geometry for this bogie
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    3.0625f,
                    0.5625f,
                    0.1875f,
                    3.0625f,
                    0.5625f,
                    0.1875f,
                    0.25f,
                    4.75f,
                    2.0625f,
                    1f,
                    0.1875f,
                    0.8125f,
                    0.375f,
                    0.375f,
                    0.4375f,
                    4.75f,
                    1f,
                    -0.875f
            );

            // Belt and frame use the same scale factor and the same forwards-dependent Y turn, so
            // they stay lined up with each other. Only the belt gets the scroll offset.
            SuperByteBuffer beltBuffer = CachedBuffers.partial(BogiePartials.LARGE_12LW_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f);
            // When forwards is false, the belt is turned 180° about Y. Belt and frame do not spin,
            // so only their facing changes.
            beltBuffer.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frameBuffer = CachedBuffers.partial(BogiePartials.LARGE_12LW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f);
            frameBuffer.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);


            // The crank sits at z -0.875 when forwards is true. That equals the last valve-gear
            // value, so changing one without the other moves the crank away from that value.
            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK,
                    Blocks.f_50016_.m_49966_());
            eccentricCrank.translate(0, 1f, forwards ? -0.875f : 0.875f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // i == 0 selects every R partial and i == 1 every L partial, so both sides are drawn
            // from the same params.
            for (int i = 0; i < 2; i++) {

                // One RenderingResults per side carries i, lighting, wheelAngle, forwards, the
                // pose stack, vb and params, and all nine rod calls for that side read from it. In
                // params, the first and fourth values are both 3.0625 and the eighth and sixteenth
                // are both 4.75. The short variant moves each of these pairs together.
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);

                // The connecting, main, radius and eccentric rods use 12LW partials. The piston
                // rod, expansion link, combination lever, union link and valve stem use LARGE_
                // partials that the short variant shares.
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12LW_R_C_ROD : BogiePartials.LARGE_12LW_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12LW_R_M_ROD : BogiePartials.LARGE_12LW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), renderingResults);

                RodRenderer.renderRadiusRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12LW_R_R_ROD : BogiePartials.LARGE_12LW_L_R_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12LW_R_E_ROD : BogiePartials.LARGE_12LW_L_E_ROD, Blocks.f_50016_.m_49966_()), renderingResults);

                RodRenderer.renderCombinationLever(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderUnionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderValveStem(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            // side flips the sign of every z offset below, which mirrors each wheel and shaft
            // across z = 0.
            for (int side : Iterate.positiveAndNegative) {
                // Wheel centres are spaced 1.75 apart: 4.375, 2.625 and 0.875, then the mirrored
                // -0.875, -2.625 and -4.375. WHEELS sit outermost, WHEELS_SEMI_BLIND in the middle
                // and WHEELS_BLIND innermost.
                wheels1.translate(0, 1, side * 4.375f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // Each wheel partial gets the same Y turn and signed angle as the eccentric crank,
                // so wheels and crank keep turning in step.
                wheels3.translate(0, 1, side * 2.625f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                wheels2.translate(0, 1, side * 0.875f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // A block model spans 0 to 1, so the -0.5 on x and z puts the shaft's middle on
                // the target point. center and uncenter then spin the shaft about its own middle.
                // Shafts ignore forwards and always take the unnegated angle.
                shaft2.translate(-0.5f, 0.25f, side * 5 - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft3 is the only X-axis shaft and sits outermost. For side 1 its block origin
                // lands at z 4.875, which puts its middle at 5.375, and it spins about X.
                shaft3.translate(-0.5f, 0.25f, side * 5.375f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // For side 1, shaft1's origin lands at z 3.0, so its middle is at 3.5, exactly
                // halfway between the 4.375 and 2.625 wheels.
                shaft1.translate(-0.5f, 0.25f, side * 3.5f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft4's middle at 1.75 lies halfway between the 2.625 and 0.875 wheels, which
                // leaves shaft2 at 5 as the only Z-axis shaft outside the wheel span.
                shaft4.translate(-0.5f, 0.25f, side * 1.75f - .5f)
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
