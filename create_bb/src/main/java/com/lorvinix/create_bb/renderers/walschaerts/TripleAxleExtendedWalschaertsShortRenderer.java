/*
 * Draws the moving parts of a triple-axle Walschaerts bogie in two sizes, large and extra large,
 * each in a nested subclass whose render method writes every part into one vertex consumer taken
 * from the buffer source. Each pass draws, in order, the belts with a scrolling texture, the
 * frame, the semi-blind wheels and eccentric crank at z 0, two sides of valve gear through
 * RodRenderer, then the outer wheel pairs and the shafts. When forwards is false, shared parts are
 * turned 180 degrees about Y and wheelAngle is negated for the wheel spin, while rod placement
 * comes from a size-specific WalschaertsParameters. The outer base class draws nothing itself,
 * though both subclasses still call it first.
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

public class TripleAxleExtendedWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {

    /**
     * Left empty, so the super.render calls in both subclasses return without drawing, and all
     * output comes from the subclass bodies.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {

    }

    /**
     * Large size: three shaft buffers, wheels spaced 2.03125 from rotateOffset, and wheel-axis
     * parts lifted by 1.
     */
    public static class TripleAxleLargeExtendedWalschaertsShort extends TripleAxleExtendedWalschaertsShortRenderer{
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            // Every part below goes into this single consumer with the same pose stack, so all of
            // them share one render type.
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            // wheels and the three shaft buffers are built once here, then transformed and drawn
            // once per sign in the loop further down.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_
                    .m_49966_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // shaft3 lies along X, unlike shaft1 and shaft2 along Z, which is why the loop spins
            // it with rotateXDegrees rather than rotateZDegrees.
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Belt texture scroll follows the wheel rotation
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // The sign flips with forwards, as in the wheels' X rotation, so the belt texture
            // moves the same way as the wheels.
            float scroll = 0.0054541538f * ((forwards ? wheelAngle : -wheelAngle));
            // For wheelAngle 90 with forwards true, scroll holds about 0.491 before this step.
            scroll -= Mth.m_14143_(scroll);
            // The result is scaled by half the spread between the two values read from the belt
            // sprite, so it can go straight into shiftUVScrolling.
            scroll *= spriteSize * 0.5f;

            // Eighteen size-specific numbers that this method never reads itself; they only reach
            // RodRenderer inside each RenderingResults, so a change here moves only the large
            // variant's rods.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    1.0f, 0.5625f, 0.1875f,
                    1.0f, 0.5625f, 0.1875f,
                    0.25f, 1.6875f, 1.125f,
                    1.0f, 0.1875f, 0.8125f,
                    0.375f, 0.375f, 0.4375f, 1.6875f, 1.0f, 0.0f
            );
            // Belts and frame are scaled by 0.998046875, just under 1, and get only the Y turn and
            // no X spin; their motion shows only through the texture scroll.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.LARGE_6LEW_BELTS, Blocks.f_50016_
                    .m_49966_()).scale(0.998046875f);
            belts.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.LARGE_6SEW_FRAME, Blocks.f_50016_
                    .m_49966_()).scale(0.998046875f);
            frame.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_
                    .m_49966_());
            // Drawn once at z 0 and lifted 1, with the same Y turn and signed X rotation as the
            // outer wheels in the loop below, so all wheels turn together.
            semiBlindWheels.translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_
                    .m_49966_());
            // Uses the exact transform of the semi-blind wheels, so the crank stays locked to them
            // at every angle.
            eccentricCrank.translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);


            // i 0 picks the R_ partials and i 1 the L_ partials, and the same index is passed into
            // RenderingResults with the angle, direction and params.
            for (int i = 0; i < 2; i++) {
                // One RenderingResults per side is shared by all nine rod calls below, so each rod
                // sees the same angle, direction, pose stack, consumer and parameters.
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);

                // The partial families differ per rod: 6SEW for the connecting rod, 6SW for the
                // main, radius and eccentric rods, and plain LARGE_ names for the rest, so
                // swapping one partial changes only that rod's model.
                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SEW_R_C_ROD : BogiePartials.LARGE_6SEW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderMainRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_M_ROD : BogiePartials.LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderRadiusRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_R_ROD : BogiePartials.LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderExpansionLink(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderEccentricRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_E_ROD : BogiePartials.LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderCombinationLever(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderUnionLink(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderValveStem(
                        CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
            }
            // The offset changes sign with forwards, so the wheel and shaft rows shift to the
            // other end when the bogie is flipped.
            float rotateOffset = (forwards ? 0.34375f : -0.34375f);
            // i is +1 and then -1, so each pair of parts sits on both sides of rotateOffset. For
            // example, with forwards false the wheels land at z = -0.34375 ± 2.03125, which is
            // 1.6875 and -2.375.
            for(int i : Iterate.positiveAndNegative) {
                // With forwards true the two wheelsets land at z = 0.34375 ± 2.03125, which is
                // 2.375 and -1.6875, both at height 1 like the semi-blind wheels.
                wheels
                        .translate(0,1,(rotateOffset) + (i * 2.03125f))
                        .rotateYDegrees(forwards ?0:180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // For forwards false this gives z = -0.34375 ± 2.65625 - 0.5, which is 1.8125
                // and -3.5.
                shaft1
                        .translate(-0.5f, 0.25f, (rotateOffset) + i *(5 * 0.5f + 0.15625f) -.5f)
                        .center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);


                // shaft2 ignores rotateOffset, so its copies stay at z 0.375 and -1.375 whichever
                // way the bogie faces. Like every shaft here it spins by the unsigned wheelAngle
                // and gets no Y turn, unlike the wheels.
                shaft2
                        .translate(-0.5f, 0.25f,i * 0.875f - 0.5f)
                        .center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // For forwards true this gives z = 0.34375 ± 3.03125 - 0.5, which is 2.875 and
                // -3.1875; false gives 2.1875 and -3.875.
                shaft3
                        .translate(-0.5f, 0.25f, (rotateOffset) + (i * 3.03125f) -.5f)
                        .center()
                        .rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }

            // This is a single extra shaft on one side only. It sits at z = 1.25 when forwards
            // is true and at -2.25 when it is false.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                            .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z))
                    .translate(-0.5f, 0.25f, (forwards ? 7/4f : -7/4f)-.5f)
                    .center()
                    .rotateZDegrees(wheelAngle).uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
        }
    }

    /**
     * Extra-large size: the same drawing order as the large variant, with EXTRA_LARGE partials,
     * its own parameters and offsets, and wheel-axis parts lifted to 1.25 instead of 1.
     */
    public static class TripleAxleExtraLargeExtendedWalschaertsShort extends TripleAxleExtendedWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffer, light, overlay, inContraption);
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            // wheels and shaft2 are drawn once per sign in the first loop, while shaft1 is drawn
            // six times in its own loop; there is no third shaft buffer in this size.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_
                    .m_49966_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // shaft2 lies along X here and is spun with rotateXDegrees, the role shaft3 plays in
            // the large variant.
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Belt texture scroll follows the wheel rotation
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // Same scroll rule as the large variant; the sign follows forwards just as the wheels'
            // X rotation does.
            float scroll = 0.0054541538f * ((forwards ? wheelAngle : -wheelAngle));
            scroll -= Mth.m_14143_(scroll);
            scroll *= spriteSize * 0.5f;

            // Eighteen values for the extra-large rods, passed to RodRenderer only through
            // RenderingResults; several are larger than the large set, such as 1.5625 against 1.0
            // and 2.5 against 1.6875.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    1.5625f, 0.6875f, 0.25f,
                    1.5625f, 0.6875f, 0.25f,
                    0.375f, 2.5f, 1.375f,
                    1.0625f, 0.1875f, 0.875f,
                    0.4375f, 0.3125f, 0.5625f, 2.5f, 1.25f, 0.0f
            );
            // Same 0.998046875 scale and forwards-dependent Y turn as the large belts and frame.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LEW_BELTS, Blocks.f_50016_
                    .m_49966_()).scale(0.998046875f);
            belts.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6SEW_FRAME, Blocks.f_50016_
                    .m_49966_()).scale(0.998046875f);
            frame.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_
                    .m_49966_());
            // Raised to 1.25, the same height the outer wheels use below, so all three wheel rows
            // share one axle line.
            semiBlindWheels.translate(0, 1 + 0.25f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_
                    .m_49966_());
            // Same transform as the semi-blind wheels, keeping the crank locked to them.
            eccentricCrank.translate(0, 1 + 0.25f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);


            // Same per-side rod sequence as the large variant, now with the EXTRA_LARGE partials
            // and this size's params.
            for (int i = 0; i < 2; i++) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);

                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SEW_R_C_ROD : BogiePartials.EXTRA_LARGE_6SEW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderMainRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_M_ROD : BogiePartials.EXTRA_LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderRadiusRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_R_ROD : BogiePartials.EXTRA_LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderExpansionLink(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderEccentricRod(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_E_ROD : BogiePartials.EXTRA_LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderCombinationLever(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderUnionLink(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );

                RodRenderer.renderValveStem(
                        CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        renderingResults
                );
            }
            // Wheels sit 2.84375 either side of this offset, against 2.03125 in the large size, so
            // the offset grows with them.
            float rotateOffset = (forwards ? 0.59375f : -0.59375f);

            for(int i : Iterate.positiveAndNegative) {
                // For forwards false the wheels land at z = -0.59375 ± 2.84375, which is 2.25
                // and -3.4375.
                wheels
                        .translate(0,1 + 0.25f,(rotateOffset) + (i * 2.84375f))
                        .rotateYDegrees(forwards ?0:180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // For forwards true this gives z = 0.59375 ± 3.84375 - 0.5, which is 3.9375 and
                // -3.75; false gives 2.75 and -4.9375.
                shaft2
                        .translate(-0.5f, 0.25f, (rotateOffset) + i * 3.84375f -.5f)
                        .center()
                        .rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
            // i runs from -1 to 4, which gives six shafts 1.125 apart, from z = -3.3125 to 2.3125.
            // They ignore rotateOffset, so forwards does not move them.
            for (int i = -1; i < 5; i++) {
                // i * 0.125 + i equals i * 1.125, so for i 0 the shaft sits at -2.1875 and each
                // step adds 1.125.
                shaft1
                        .translate(-0.5, 0.25f, i * 0.125f + i - 2.1875)
                        .center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
            // This is a single extra shaft. It sits at z = 3.5625 when forwards is true and at
            // -4.5625 when it is false.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                            .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z))
                    .translate(-0.5f, 0.25f, (forwards ? 65/16f : -65/16f)-.5f)
                    .center()
                    .rotateZDegrees(wheelAngle).uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
        }
    }
}
