/*
 * Draws two six-wheeled bogie variants with Walschaerts valve gear, one large and one extra-large,
 * each as a nested subclass of an outer renderer whose own render draws nothing. Each render call
 * first fetches cached model buffers and turns the wheel angle into a belt texture scroll. It then
 * draws the belts, frame, semi-blind wheels and eccentric crank, then the rods for each side, and
 * last the outer wheels and shafts. All geometry goes into one vertex consumer taken from the
 * supplied buffer source and is placed through the caller's pose stack. Rod placement is handed to
 * RodRenderer, which gets a per-side bundle of wheel angle, direction, lighting and one
 * WalschaertsParameters set built on each call.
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
 * Parent of both variant renderers; because its render override is empty, an instance of this
 * class itself draws nothing, and each variant draws only what its own override adds.
 */
public class TripleAxleWalschaertsLongRenderer extends BlocksBogiesBogieRenderer {
    public TripleAxleWalschaertsLongRenderer() { super(); }

    /**
     * The empty body overrides BlocksBogiesBogieRenderer.render with nothing, so the variants'
     * super.render calls emit no geometry.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {}

    /**
     * Large variant: the wheel parts are raised by 1 and the outer wheel pair sits 27/16 from
     * centre along Z. Six shaft segments are drawn, three in each of the two passes of the final
     * loop.
     */
    public static class TripleAxleLargeWalschaertsLong extends TripleAxleWalschaertsLongRenderer {
        public TripleAxleLargeWalschaertsLong() { super(); }
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            // This reaches the empty outer render, so nothing is drawn before the parts below.
            super.render(forwards, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            // Every part below, the rods drawn by RodRenderer included, writes into this single
            // consumer, so they all share one render type from buffer.
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());
            // Fetched once and used by both passes of the final loop; each pass translates it to
            // its own Z offset before drawing it.
            SuperByteBuffer sharedWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            // Two buffers hold the same Z-axis shaft state and a third holds an X-axis state. The
            // Z-axis ones are spun about Z and the X-axis one about X. The shafts use the unsigned
            // wheelAngle, while the wheels negate it when forwards is false.
            SuperByteBuffer axleBuffer1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer axleBuffer2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer axleBuffer3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The fractional part of the scaled wheel angle is kept and then multiplied by half
            // the belt sprite's V span (spriteSize). The belt offset therefore cycles through at most
            // half the sprite height however large wheelAngle grows. For example, a product of 3.4
            // leaves 0.4, giving 0.2 × spriteSize.
            float scroll = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5F;

            // One parameter set serves both sides. It is rebuilt on each call and reaches
            // RodRenderer through each side's RenderingResults. For example, 10.5f / 4f evaluates
            // to 2.625 and 9f / 16f to 0.5625.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(1.5f, 9f / 16f, 3f / 16f, 1.5f, 9f / 16f, 3f / 16f, 1f / 4f, 10.5f / 4f, 6f / 4f, 4f / 4f, 3f / 16f, 13f / 16f, 6f / 16f, 6f / 16f, 7f / 16f, 10.5f / 4f, 1f, 0f);

            //belts
            CachedBuffers.partial(BogiePartials.LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1F - 1f / 512)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);
            //frames
            CachedBuffers.partial(BogiePartials.LARGE_6LW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1F - 1f / 512)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //wheels (semi-blind)
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_())
                    .translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //eccentric crank
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //Both Sides
            for (int side = 0; side < 2; side++) {
                // side 0 uses the partials named with _R_ and side 1 those with _L_; the side
                // index also goes into the bundle, so RodRenderer knows which side it is drawing.
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, params);
                // Each call gets this side's partial and the same results bundle, so all nine
                // parts of a side are placed from one wheel angle, direction and parameter set.
                RodRenderer.renderConnectingRod(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_6LW_R_C_ROD : BogiePartials.LARGE_6LW_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderMainRod(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_6LW_R_M_ROD : BogiePartials.LARGE_6LW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderPistonRod(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderExpansionLink(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderEccentricRod(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_6LW_R_E_ROD : BogiePartials.LARGE_6LW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderRadiusRod(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_6LW_R_R_ROD : BogiePartials.LARGE_6LW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderUnionLink(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderCombinationLever(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderValveStem(CachedBuffers.partial((side == 0) ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }
            // Iterate.positiveAndNegative gives 1 then -1, so each Z offset below is mirrored
            // about the centre; the wheels land at ±27/16 = ±1.6875. The -0.5 on X and Z puts the
            // middle of the one-block shaft model on the offset, and center()/uncenter() spin it
            // about that middle. The first shaft's Z is 37/16 - 0.5 = 1.8125 for side 1 and -37/16
            // - 0.5 = -2.8125 for side -1.
            for (int side : Iterate.positiveAndNegative) {
                //wheels
                sharedWheels.translate(0, 1, side * 27f / 16f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft
                axleBuffer1.translate(-0.5, 0.25, side * 37f / 16f - 0.5)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                //shaft 2
                axleBuffer2.translate(-0.5, 0.25, side * 14f / 16f - 0.5)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                //shaft 3
                axleBuffer3.translate(-0.5, 0.25, side * 43f / 16f - 0.5)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
        }
    }

    /**
     * Extra-large variant: parts are raised by 1.25 instead of 1 and the outer wheels sit at ±2.25
     * along Z. Its shafts are an X-axis pair, mirrored with the wheels, and six Z-axis segments
     * drawn by a separate loop.
     */
    public static class TripleAxleExtraLargeWalschaertsLong extends TripleAxleWalschaertsLongRenderer {
        public TripleAxleExtraLargeWalschaertsLong() { super(); }
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            // As in the large variant, this reaches the empty outer render and adds nothing.
            super.render(forwards, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());
            // Used by both passes of the first loop below; each pass moves it to its own side
            // before drawing it.
            SuperByteBuffer sharedWheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer axleBuffer1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer axleBuffer3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // Same belt scroll constant and sprite as the large variant, so both sizes scroll
            // their belts at the same rate for a given wheelAngle.
            float scroll = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5F;

            // Larger parameter set for this size: compared with the large one, 1.5f becomes 2f and
            // 9f / 16f becomes 11f / 16f, while the last value stays 0f. 55f / 16f evaluates to
            // 3.4375.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(2f, 11f / 16f, 4f / 16f, 2f, 11f / 16f, 4f / 16f, 6f / 16f, 55f / 16f, 30f / 16f, 17f / 16f, 3f / 16f, 14f / 16f, 7f / 16f, 5f / 16f, 9f / 16f, 55f / 16f, 1.25f, 0f);

            //belts
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1F - 1f / 512)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);
            //frames
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1F - 1f / 512)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //wheels (semi-blind)
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_())
                    .translate(0, 1.25f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //eccentric crank
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 1.25f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            //Both Sides
            for (int side = 0; side < 2; side++) {
                // Same per-side pattern as the large variant, using the EXTRA_LARGE partials. Here
                // the radius rod is drawn before the expansion link and the combination lever
                // before the union link.
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_6LW_R_C_ROD : BogiePartials.EXTRA_LARGE_6LW_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderMainRod(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_6LW_R_M_ROD : BogiePartials.EXTRA_LARGE_6LW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderPistonRod(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderRadiusRod(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_6LW_R_R_ROD : BogiePartials.EXTRA_LARGE_6LW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderExpansionLink(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderEccentricRod(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_6LW_R_E_ROD : BogiePartials.EXTRA_LARGE_6LW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderCombinationLever(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderUnionLink(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderValveStem(CachedBuffers.partial((side == 0) ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }
            // Only the wheels and the X-axis shaft are mirrored here. With side 1 and -1 the
            // shaft's Z is 3.25 - 0.5 = 2.75 or -3.25 - 0.5 = -3.75, and the -0.5 puts the middle
            // of the one-block model on the offset.
            for (int side : Iterate.positiveAndNegative) {
                //wheels
                sharedWheels.translate(0, 1.25f, side * 2.25f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft
                axleBuffer3.translate(-0.5, 0.25, side * 3.25f - 0.5)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
            // Six Z-axis shaft segments for i = -1 to 4, each at z = 1.125·i - 2.1875: -3.3125,
            // -2.1875, -1.0625, 0.0625, 1.1875 and 2.3125, which are 1.125 apart. The one
            // axleBuffer1 is translated again and drawn on each step.
            for (int i = -1; i < 5; i++) {
                // shaft2
                axleBuffer1.translate(-0.5, 0.25, i * 0.125f + i - 2.1875)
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
