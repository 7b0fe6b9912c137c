/*
 * Draws two sizes of five-axle bogie, large and extra large, each as a nested subclass of a base
 * renderer whose own render draws nothing. Each render call fetches one vertex consumer and draws
 * into it the scrolling belts, the frame, five wheel axles, the Walschaerts rod gear for both
 * sides through RodRenderer, and rows of spinning shafts. Every moving piece is driven by
 * wheelAngle. When forwards is false, the frame, belts and wheels are turned 180 degrees about Y,
 * and the angle used for the wheels and the belt scroll is negated. The classes hold no fields, so
 * nothing is kept between calls; every buffer is fetched again on each call.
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
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;

/**
 * Base for the five-axle renderers. Its render is an empty override, so the super.render calls in
 * the subclasses add nothing to what they draw.
 */
public class QuintupleAxleLongRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
    }

    /**
     * Large size. The axles sit at z = -27/8, -27/16, 0, 27/16 and 27/8, that is -3.375 to 3.375
     * in steps of 1.6875, with every wheel set raised to height 1.
     */
    public static class QuintupleAxleLargeLong extends QuintupleAxleLongRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // Every part, including the frame, wheels, rods and shafts, goes into this single
            // consumer, so all of them share one render type.
            VertexConsumer beltConsumer = bufferSource.m_6299_(RenderType.m_110457_());

            // The Z-axis shafts spin about Z and the X-axis one about X in the loops below.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            SuperByteBuffer wheels1 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels2 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // Belt texture scroll follows the wheel rotation, wrapped to [0, 1) of half the sprite
            float beltLength = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The sign follows forwards, so the belt scroll reverses when the model is flipped.
            // For example, wheelAngle 100 gives 0.54541538 before wrapping.
            float beltShift = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            beltShift -= Mth.m_14143_(beltShift);
            // Scaling by half the sprite's span turns the wrapped fraction into a UV offset. For
            // example, 0.5454 with a span of 0.1 gives about 0.0273.
            beltShift *= 0.5f * beltLength;

            // Fixed valve-gear dimensions for this size, shared by both sides' rod calls below.
            // The extra-large variant passes its own set.
            RodCalculations.WalschaertsParameters rodParams = new RodCalculations.WalschaertsParameters(2.5625f, 0.5625f, 3.0f / 16, 2.5625f, 0.5625f, 3.0f / 16, 0.25f, 4.625f, 2.4375f, 1.0f, 3.0f / 16, 0.8125f, 0.375f, 0.375f, 0.4375f, 4.625f, 1.0f, 0f);

            // The belts and the frame are shrunk by 1/512 and turned 180 degrees about Y when
            // running backwards. Only the belts get the UV scroll.
            CachedBuffers.partial(BogiePartials.LARGE_10P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f).rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, beltShift)
                    .renderInto(poseStack, beltConsumer);

            CachedBuffers.partial(BogiePartials.LARGE_10L_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f).rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, beltConsumer);

            // Centre axle, drawn once at z = 0. The loop below supplies the four outer axles from
            // wheels1 and wheels2.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_())
                    .translate(0, 1, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, beltConsumer);

            // Side 0 takes the R partials and side 1 the L partials. Each side builds its own
            // RenderingResults from the same rodParams, then draws the connecting, main and piston
            // rods in that order.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults vars = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, poseStack, beltConsumer, rodParams);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_10L_R_C_ROD : BogiePartials.LARGE_10L_L_C_ROD, Blocks.f_50016_.m_49966_()), vars);
                RodRenderer.renderMainRod(CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_10LW_R_M_ROD : BogiePartials.LARGE_10LW_L_M_ROD, Blocks.f_50016_.m_49966_()), vars);
                RodRenderer.renderPistonRod(CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), vars);
            }

            // Each sign draws one mirrored copy: wheels1 at z = ±3.375 and wheels2 at ±1.6875.
            for (int side : Iterate.positiveAndNegative) {
                wheels1.translate(0, 1, side * 27 / 8f).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
                wheels2.translate(0, 1, side * 27 / 16f).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);

                // Translating by -0.5 on x and z puts the middle of the unit block model at x = 0,
                // y = 0.75 and z = side*4, so at ±4. The center and uncenter calls then spin it
                // about its own middle.
                shaft2.translate(-0.5f, 0.25f, side * 4 - 0.5f).center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);

                // X-axis shafts centred at z = ±35/8, so ±4.375. They spin about X like the
                // wheels, but wheelAngle is not negated when forwards is false.
                shaft3.translate(-0.5f, 0.25f, side * 35 / 8f - 0.5f).center().rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
            }

            // Four Z-axis shafts for i = -1 to 2, centred at i*27/16 - 11/8 + 0.5. That places
            // them at -2.5625, -0.875, 0.8125 and 2.5.
            for (int i = -1; i < 3; i++) {
                shaft1.translate(-0.5f, 0.25f, i * 27 / 16f - 11 / 8f).center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
            }
        }
    }

    /**
     * Extra-large size, drawn in the same order as the large one. Here the axles sit at 0, ±2.25
     * and ±4.5, the wheels are raised to 1.25, and there is one pair of X-axis shafts where the
     * large size has pairs of both Z-axis and X-axis shafts.
     */
    public static class QuintupleAxleExtraLargeLong extends QuintupleAxleLongRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            VertexConsumer beltConsumer = bufferSource.m_6299_(RenderType.m_110457_());

            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            SuperByteBuffer wheels1 = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels2 = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // Belt texture scroll follows the wheel rotation, wrapped to [0, 1) of half the sprite
            float beltLength = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // Same scroll derivation as the large variant, so both sizes advance the belt texture
            // at the same rate per degree.
            float beltShift = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            beltShift -= Mth.m_14143_(beltShift);
            beltShift *= 0.5f * beltLength;

            // Extra-large valve-gear dimensions, shared by both rod sides just as in the large
            // variant.
            RodCalculations.WalschaertsParameters rodParams = new RodCalculations.WalschaertsParameters(3.625f, 0.6875f, 4.0f / 16, 3.625f, 0.6875f, 4.0f / 16, 6.0f / 16, 5.4375f, 2.25f, 1.0625f, 3.0f / 16, 0.875f, 0.4375f, 5.0f / 16, 9.0f / 16, 5.4375f, 1.25f, 0f);

            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_10P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f).rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, beltShift)
                    .renderInto(poseStack, beltConsumer);

            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_10L_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f).rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, beltConsumer);

            // Centre axle lifted to 1.25, the same height as the outer wheel sets below.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_())
                    .translate(0, 1.25f, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, beltConsumer);

            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults vars = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, poseStack, beltConsumer, rodParams);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_10L_R_C_ROD : BogiePartials.EXTRA_LARGE_10L_L_C_ROD, Blocks.f_50016_.m_49966_()), vars);
                RodRenderer.renderMainRod(CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_10LW_R_M_ROD : BogiePartials.EXTRA_LARGE_10LW_L_M_ROD, Blocks.f_50016_.m_49966_()), vars);
                RodRenderer.renderPistonRod(CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), vars);
            }

            for (int side : Iterate.positiveAndNegative) {
                // wheels1 lands at z = ±9/2, so ±4.5, and wheels2 at ±9/4, so ±2.25. Together with
                // the centre axle this gives five axles spaced 2.25 apart.
                wheels1.translate(0, 1.25f, side * 9 / 2f).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
                wheels2.translate(0, 1.25f, side * 9 / 4f).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);

                // X-axis shafts centred at z = side*11/2, so ±5.5, just past the outermost axles,
                // and spun about X.
                shaft2.translate(-0.5f, 0.25f, side * 11 / 2f - 0.5f).center().rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
            }

            // Ten Z-axis shafts for i = -1 to 8, centred at i*9/8 - 71/16 + 0.5. The centres run
            // from -5.0625 to 5.0625 in steps of 1.125, so the row is symmetric about z = 0.
            for (int i = -1; i < 9; i++) {
                shaft1.translate(-0.5f, 0.25f, i * 9 / 8f - 71 / 16f).center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, beltConsumer);
            }
        }
    }
}
