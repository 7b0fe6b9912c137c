/*
 * Draws a five-axle Walschaerts bogie in two sizes, large and extra large, each as a nested
 * subclass of an outer renderer whose own render draws nothing. Each variant's render fetches one
 * cutout-mipped vertex consumer and writes every piece into it in a fixed order. The order is: a
 * UV-scrolled belt model, the frame, the centre blind wheels and eccentric crank, nine valve-gear
 * parts per side through RodRenderer with one shared WalschaertsParameters set, the outer and
 * semi-blind wheel pairs, then the shafts. Every wheel-linked part handles direction the same way,
 * with a 180-degree yaw and a negated wheel angle when the bogie is not forwards.
 */
package com.lorvinix.create_bb.renderers.walschaerts;

import static com.simibubi.create.AllSpriteShifts.BOGEY_BELT;
import static com.lorvinix.create_bb.registry.BogiePartials.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.lorvinix.create_bb.data.math.RodCalculations;
import com.lorvinix.create_bb.data.math.RodRenderer;
import com.lorvinix.create_bb.data.rotation.BlocksBogiesBogieRenderer;

import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;

/**
 * Outer renderer whose render body is empty, so the super.render calls in both variants add no
 * geometry and all drawing lives in the subclasses.
 */
public class QuintupleAxleWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {


    /**
     * Draws nothing, so an instance of the outer class itself renders an empty bogie.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {

    }

    /**
     * Large variant: the wheels sit at height 1 and are spaced 1.6875 apart along Z. The blind,
     * semi-blind and outer wheels give axles at -3.375, -1.6875, 0, 1.6875 and 3.375.
     */
    public static class QuintupleAxleLargeWalschaertsShort extends QuintupleAxleWalschaertsShortRenderer {

        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);
            // Every piece below writes into this single cutout-mipped consumer, so all parts share
            // one render type.
            VertexConsumer vb = buffer.getBuffer(RenderType.cutoutMipped());

            // Three shaft models: shaft0 and shaft1 are built on the Z axis and shaft2 on X, and
            // each is drawn several times further down.
            SuperByteBuffer shaft0 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.X));

            // These two wheel partials are fetched once and drawn twice each in the sign loop,
            // once on each side of the centre.
            SuperByteBuffer wheels = CachedBuffers.partial(LARGE_SHARED_WHEELS, Blocks.AIR.defaultBlockState());
            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.AIR.defaultBlockState());

            // belt scroll: fractional turn of the wheels mapped onto half the sprite height
            float spriteSize = BOGEY_BELT.getTarget().getV1() - BOGEY_BELT.getTarget().getV0();
            // Worked number: wheelAngle 200 forwards gives about 1.0908, and subtracting floor 1
            // leaves 0.0908. A reversed bogie gives -1.0908, and subtracting floor -2 leaves
            // 0.9092, so for ordinary angles the fraction lands in [0,1) whichever way the bogie
            // faces.
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll = scroll - Mth.floor(scroll);
            // The offset is the fraction times half the sprite's V span. For example, a span of
            // 0.02 and a fraction of 0.5 shift the UVs by 0.005.
            scroll = scroll * spriteSize * 0.5f;

            // One parameter set serves both sides. The rod geometry depends only on the variant,
            // not on side.
            RodCalculations.WalschaertsParameters parameters = new RodCalculations.WalschaertsParameters(
                    2.5f,//eccentricLinkLength,
                    0.5625f,//eccentricLinkYOffset,
                    0.1875f,//eccentricLinkXOffset,
                    2.5f,//reverserLinkLength,
                    0.5625f,//reverserLinkYOffset,
                    0.1875f,//reverserLinkXOffset,
                    0.25f,//pistonYOffset,
                    3.6875f,//exhaustMasterLength,
                    1.625f,//reverserCrossLinkPinYOffset,
                    1f,//combinationLeverLength,
                    0.1875f,//combinationLeverOffset,
                    0.8125f,//exhaustMasterPinYOffset,
                    0.375f,//reverserRodPinPinYOffset,
                    0.375f,//reverserRodFulcrumPinYOffset,
                    0.4375f,//rodInLength,
                    3.6875f,//unionLinkLength,
                    1f,//unionLinkPinYOffset,
                    0f//pistonOverlap
            );

            // The belts are scaled by 0.998046875 and only yawed, never spun, so their motion
            // comes solely from the UV scroll computed above.
            SuperByteBuffer belts1 = CachedBuffers.partial(LARGE_10P_BELTS, Blocks.AIR.defaultBlockState());
            belts1.scale(0.998046875f);
            // A bogie that is not forwards is turned 180 degrees. The wheel angle is negated with
            // it, so the wheels keep rolling the same way in the world.
            belts1.rotateYDegrees(forwards ? 0f : 180f);
            belts1.light(light).overlay(overlay)
                    .shiftUVScrolling(BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            // The frame gets the same scale and yaw as the belts but no scroll, so it stays still
            // relative to the bogie.
            SuperByteBuffer frame = CachedBuffers.partial(LARGE_10SW_FRAME, Blocks.AIR.defaultBlockState());
            frame.scale(0.998046875f);
            frame.rotateYDegrees(forwards ? 0f : 180f);
            frame.light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // The translate comes before the rotations, so the X rotation spins the wheels about
            // an axle at y = 1, z = 0 rather than about the bogie origin.
            SuperByteBuffer blindWheels = CachedBuffers.partial(LARGE_SHARED_WHEELS_BLIND, Blocks.AIR.defaultBlockState());
            blindWheels.translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // The eccentric crank takes exactly the blind wheels' transform, so it turns in step
            // with the centre axle.
            SuperByteBuffer eccentricCrank = CachedBuffers.partial(LARGE_SHARED_ECCENTRIC_CRANK, Blocks.AIR.defaultBlockState());
            eccentricCrank.translate(0, 1, forwards ? 0f : -0f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);


            // side 0 picks the right-hand partials and side 1 the left-hand ones. RenderingResults
            // is rebuilt per side because it carries side.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, parameters);
                // Each side draws nine valve-gear parts, each from that side's partial and the
                // same results object. Angle, direction, light and parameters are identical for
                // both sides, so the sides differ only by the side index and the model chosen.
                RodRenderer.renderConnectingRod(CachedBuffers.partial(side == 0 ? LARGE_10SW_R_C_ROD : LARGE_10SW_L_C_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(side == 0 ? LARGE_10SW_R_M_ROD : LARGE_10SW_L_M_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(side == 0 ? LARGE_R_P_ROD_WALSCHAERTS : LARGE_L_P_ROD_WALSCHAERTS, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(side == 0 ? LARGE_10SW_R_R_ROD : LARGE_10SW_L_R_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(side == 0 ? LARGE_R_E_LINK : LARGE_L_E_LINK, Blocks.AIR.defaultBlockState()), renderingResults);

                RodRenderer.renderEccentricRod(CachedBuffers.partial(side == 0 ? LARGE_10SW_R_E_ROD : LARGE_10SW_L_E_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(side == 0 ? LARGE_R_C_LEVER : LARGE_L_C_LEVER, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderUnionLink(CachedBuffers.partial(side == 0 ? LARGE_R_U_LINK : LARGE_L_U_LINK, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderValveStem(CachedBuffers.partial(side == 0 ? LARGE_R_V_STEM : LARGE_L_V_STEM, Blocks.AIR.defaultBlockState()), renderingResults);
            }

            // side takes the values +1 and -1, which mirror each wheel pair and shaft about the
            // centre axle at z = 0.
            for (int side : Iterate.positiveAndNegative) {
                // The outer wheel pair sits at z = ±3.375, twice the semi-blind offset.
                wheels.translate(0, 1, side * 3.375f)
                        .rotateYDegrees(forwards ? 0f : 180f)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);
                
                // The semi-blind pair sits at z = ±1.6875, between the outer pair and the blind
                // centre wheels.
                semiBlindWheels.translate(0, 1, side * 1.6875f)
                        .rotateYDegrees(forwards ? 0f : 180f)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);

                // The translate places the block, and center, rotate, uncenter spins it about the
                // block's own centre rather than its corner. This puts shaft1 at z = 3.5 and -4.5.
                // Shafts turn by the raw wheelAngle, with no sign flip for direction.
                shaft1.translate(-.5f, .25f, side * 4f - 0.5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // shaft2 is an X-axis shaft placed at z = 3.875 and -4.875 and turned about X, the
                // same axis the wheels rotate about.
                shaft2.translate(-.5f, .25f, side * 4.375f - 0.5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }

            // axleTracker runs from -1 to 2, giving four Z-axis shafts at z = -3.0625, -1.375,
            // 0.3125 and 2.0, one wheel spacing (1.6875) apart.
            for (int axleTracker = -1; axleTracker < 3; axleTracker++) {
                shaft0.translate(-.5f, .25f, axleTracker * 1.6875f - 1.375f)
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
     * Extra-large variant: it follows the large variant's draw order with bigger partials, wheel
     * height 1.25 and wheel spacing 2.25. The five axles sit at -4.5, -2.25, 0, 2.25 and 4.5, and
     * it uses two shaft models instead of three.
     */
    public static class QuintupleAxleExtraLargeWalschaertsShort extends QuintupleAxleWalschaertsShortRenderer {

        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);
            // As in the large variant, one cutout-mipped consumer receives every piece.
            VertexConsumer vb = buffer.getBuffer(RenderType.cutoutMipped());

            SuperByteBuffer shaft0 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.X));

            SuperByteBuffer wheels = CachedBuffers.partial(EXTRA_LARGE_SHARED_WHEELS, Blocks.AIR.defaultBlockState());
            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.AIR.defaultBlockState());

            // belt scroll: fractional turn of the wheels mapped onto half the sprite height
            float spriteSize = BOGEY_BELT.getTarget().getV1() - BOGEY_BELT.getTarget().getV0();
            // The scroll mapping is identical to the large variant's, so belts of both sizes
            // advance by the same sprite fraction per degree of wheel angle.
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll = scroll - Mth.floor(scroll);
            scroll = scroll * spriteSize * 0.5f;



            // These are the same eighteen values as the large set, but with different numbers.
            // Both link lengths are 2.0625 instead of 2.5, most pin and link offsets are larger,
            // and the exhaust master and union link are both 4.5 long. The eccentric and reverser
            // link values still match each other, and piston overlap stays 0.
            RodCalculations.WalschaertsParameters parameters = new RodCalculations.WalschaertsParameters(
                    2.0625f,//eccentricLinkLength,
                    0.6875f,//eccentricLinkYOffset,
                    0.25f,//eccentricLinkXOffset,
                    2.0625f,//reverserLinkLength,
                    0.6875f,//reverserLinkYOffset,
                    0.25f,//reverserLinkXOffset,
                    0.375f,//pistonYOffset,
                    4.5f,//exhaustMasterLength,
                    2.875f,//reverserCrossLinkPinYOffset,
                    1.0625f,//combinationLeverLength,
                    0.1875f,//combinationLeverOffset,
                    0.875f,//exhaustMasterPinYOffset,
                    0.4375f,//reverserRodPinPinYOffset,
                    0.3125f,//reverserRodFulcrumPinYOffset,
                    0.5625f,//rodInLength,
                    4.5f,//unionLinkLength,
                    1.25f,//unionLinkPinYOffset,
                    0f//pistonOverlap
            );

            // Same scale, yaw and UV scroll as the large belts, only with the extra-large belt
            // model.
            SuperByteBuffer belts1 = CachedBuffers.partial(EXTRA_LARGE_10P_BELTS, Blocks.AIR.defaultBlockState());
            belts1.scale(0.998046875f);
            belts1.rotateYDegrees(forwards ? 0f : 180f);
            belts1.light(light).overlay(overlay)
                    .shiftUVScrolling(BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frame = CachedBuffers.partial(EXTRA_LARGE_10SW_FRAME, Blocks.AIR.defaultBlockState());
            frame.scale(0.998046875f);
            frame.rotateYDegrees(forwards ? 0f : 180f);
            frame.light(light).overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer blindWheels = CachedBuffers.partial(EXTRA_LARGE_SHARED_WHEELS_BLIND, Blocks.AIR.defaultBlockState());
            // Wheel height rises to 1.25 here, and the crank below uses the same height so both
            // turn about one axle.
            blindWheels.translate(0, 1.25f, 0)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.AIR.defaultBlockState());
            eccentricCrank.translate(0, 1.25f, forwards ? 0f : -0f)
                    .rotateYDegrees(forwards ? 0f : 180f)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);


            // Same per-side loop as the large variant, with the extra-large partial for each of
            // the nine parts.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, parameters);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_10SW_R_C_ROD : EXTRA_LARGE_10SW_L_C_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_10SW_R_M_ROD : EXTRA_LARGE_10SW_L_M_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_R_P_ROD_WALSCHAERTS : EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_10SW_R_R_ROD : EXTRA_LARGE_10SW_L_R_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_R_E_LINK : EXTRA_LARGE_L_E_LINK, Blocks.AIR.defaultBlockState()), renderingResults);

                RodRenderer.renderEccentricRod(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_10SW_R_E_ROD : EXTRA_LARGE_10SW_L_E_ROD, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_R_C_LEVER : EXTRA_LARGE_L_C_LEVER, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderUnionLink(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_R_U_LINK : EXTRA_LARGE_L_U_LINK, Blocks.AIR.defaultBlockState()), renderingResults);
                RodRenderer.renderValveStem(CachedBuffers.partial(side == 0 ? EXTRA_LARGE_R_V_STEM : EXTRA_LARGE_L_V_STEM, Blocks.AIR.defaultBlockState()), renderingResults);
            }

            for (int side : Iterate.positiveAndNegative) {
                // The outer pair sits at z = ±4.5, with the semi-blind pair next at ±2.25, keeping
                // the 2.25 spacing out from the centre.
                wheels.translate(0, 1.25f, side * 4.5f)
                        .rotateYDegrees(forwards ? 0f : 180f)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);

                semiBlindWheels.translate(0, 1.25f, side * 2.25f)
                        .rotateYDegrees(forwards ? 0f : 180f)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);

                // The only X-axis shaft pair, at z = 5.0 and -6.0, turned about X by the raw
                // wheelAngle.
                shaft1.translate(-.5f, .25f, side * 5.5f - 0.5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }

            // axleTracker runs from -1 to 8, giving ten Z-axis shafts spaced 1.125 apart, half the
            // wheel spacing, from z = -5.5625 up to 4.5625.
            for (int axleTracker = -1; axleTracker < 9; axleTracker++) {
                shaft0.translate(-.5f, .25f, axleTracker * 1.125f - 4.4375f)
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
