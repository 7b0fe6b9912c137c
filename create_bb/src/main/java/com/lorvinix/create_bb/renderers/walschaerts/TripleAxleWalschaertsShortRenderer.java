/*
 * Draws a Walschaerts-gear triple-axle bogie in two sizes, large and extra large, each built from
 * cached model partials and shaft blocks. Each variant gets one vertex consumer, works out a belt
 * texture scroll from the wheel angle, and turns the belts and frame 180 degrees about Y when not
 * moving forwards. It spins the centre wheels and eccentric crank, and makes one RodRenderer pass
 * per side using a shared WalschaertsParameters set. It then mirrors the outer wheels and the
 * drive shafts across the bogie's centre.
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
 * The base class adds no geometry of its own. The two nested subclasses are the ones that draw a
 * bogie.
 */
public class TripleAxleWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {

    /**
     * The empty body means an instance of the base type renders nothing, so subclass calls to
     * super.render are harmless.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
    }

    // Inner class for Large TripleAxleWalschaertsShort
    public static class TripleAxleLargeWalschaertsShort extends TripleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            // This reaches the empty base render, so everything this bogie shows is drawn below.
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // Fetched once and passed to every renderInto and RodRenderer call in this method, so
            // all parts share one render type.
            VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110457_());

            // These buffers are fetched before the side loop, so each pass of that loop transforms
            // and renders the same buffer again.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            // shaftZ1 and shaftZ2 are separate fetches of the same Z-axis shaft state, one for the
            // outer row and one for the inner row.
            SuperByteBuffer shaftZ1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftZ2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftX = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // The span between the two coordinates that the belt sprite shift's target reports. It
            // sets how far one scroll step moves the texture.
            float spriteSize = (AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_());
            // Scroll follows the signed wheel angle, so reversing direction runs the belt the
            // other way. For example, forwards with wheelAngle 90 gives 0.0054541538 * 90 ≈
            // 0.4909, and backwards gives -0.4909.
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            // The adjusted value is scaled by half the sprite span before being used as the UV
            // offset.
            scroll = scroll * spriteSize * 0.5F;

            // Create parameters for large triple axle bogie
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                1.0f, 0.5625f, 0.1875f,
                1.0f, 0.5625f, 0.1875f,
                0.25f, 1.6875f, 1.125f,
                1.0f, 0.1875f, 0.8125f,
                0.375f, 0.375f, 0.4375f,
                1.6875f, 1.0f,
                0.0f
            );

            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.LARGE_6P_BELTS, Blocks.f_50016_.m_49966_());
            // The belts are scaled slightly below 1 and turned 180 degrees about Y when not moving
            // forwards, so the model faces the direction of travel.
            belts.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180);
            // Only the belts take the UV scroll. The frame below gets the same scale and turn but
            // no scroll.
            belts.light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(poseStack, vc);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.LARGE_6SW_FRAME, Blocks.f_50016_.m_49966_());
            frame.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180);
            frame.light(light).overlay(overlay).renderInto(poseStack, vc);

            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            // The model is lifted 1 on Y, turned with the bogie's facing, then rolled about X by
            // the signed wheel angle, so it spins backwards when not moving forwards.
            semiBlindWheels.translate(0, 1, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            semiBlindWheels.light(light).overlay(overlay).renderInto(poseStack, vc);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());
            // Uses the same translate and rotations as the semi-blind wheels, so the crank turns
            // in step with them.
            eccentricCrank.translate(0, 1, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            eccentricCrank.light(light).overlay(overlay).renderInto(poseStack, vc);

            // Pass 0 uses the right-hand (R) partials and pass 1 the left-hand (L) ones, so both
            // sides are drawn from one parameter set.
            for (int flip = 0; flip < 2; flip++) {
                // A new RenderingResults is built for each pass, bundling flip, lighting, angle,
                // direction, pose stack, consumer and params for the nine rod calls below.
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(flip, light, overlay, wheelAngle, forwards, poseStack, vc, params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_6SW_R_C_ROD : BogiePartials.LARGE_6SW_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderMainRod(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_6SW_R_M_ROD : BogiePartials.LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderPistonRod(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_6SW_R_R_ROD : BogiePartials.LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_6SW_R_E_ROD : BogiePartials.LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderUnionLink(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderValveStem(CachedBuffers.partial(flip == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }

            // The side value multiplies every Z offset in this loop, so each part is drawn once on
            // each side of the centre.
            for (int side : Iterate.positiveAndNegative) {
                // With side 1 the outer wheel set sits at y 1, z 1.6875, and with side -1 at z
                // -1.6875. It gets the same facing and signed rolling as the centre wheels.
                wheels.translate(0.0, 1.0, side * 1.6875)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay).renderInto(poseStack, vc);

                // The -0.5 shifts move the block model's corner origin, and center/uncenter make
                // it spin about its own middle. With side 1, z = 2.3125 - 0.5 = 1.8125, which
                // places the shaft's centre at 2.3125.
                shaftZ1.translate(-0.5F, 0.25F, side * 2.3125f - 0.5F).center().rotateZDegrees(wheelAngle)
                    .uncenter().light(light).overlay(overlay).renderInto(poseStack, vc);

                // The inner Z shaft, centred at z ±0.875. Like the other shafts here, it rotates
                // by the unsigned wheelAngle.
                shaftZ2.translate(-0.5F, 0.25F, side * 0.875f - 0.5F).center().rotateZDegrees(wheelAngle)
                    .uncenter().light(light).overlay(overlay).renderInto(poseStack, vc);

                // The X-axis shaft is centred at z ±2.6875 and rotates about X instead of Z.
                shaftX.translate(-0.5F, 0.25F, side * 2.6875f - 0.5F).center().rotateXDegrees(wheelAngle)
                    .uncenter().light(light).overlay(overlay).renderInto(poseStack, vc);
            }

        }
    }

    // Inner class for Extra Large TripleAxleWalschaertsShort
    public static class TripleAxleExtraLargeWalschaertsShort extends TripleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            // Reaches the empty base render, so all geometry comes from this method.
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // One consumer, fetched once, receives every part below.
            VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110457_());

            // Only one Z-axis shaft buffer is fetched here. The six-step loop at the end draws all
            // the Z shafts.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer shaftZ1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaftX = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            float spriteSize = (AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_());
            // Same scroll formula as the large bogie, so both sizes move their belts at the same
            // rate for a given wheel angle.
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5F;

            // Create parameters for extra large triple axle bogie
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                1.5625f, 0.6875f, 0.25f,
                1.5625f, 0.6875f, 0.25f,
                0.375f, 2.5f, 1.375f,
                1.0625f, 0.1875f, 0.875f,
                0.4375f, 0.3125f, 0.5625f,
                2.5f, 1.25f,
                0.0f
            );

            // Scale, facing and scroll match the large bogie. Only the partials and the parameter
            // values change for this size.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6P_BELTS, Blocks.f_50016_.m_49966_());
            belts.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180);
            belts.light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(poseStack, vc);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6SW_FRAME, Blocks.f_50016_.m_49966_());
            frame.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180);
            frame.light(light).overlay(overlay).renderInto(poseStack, vc);

            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            // Lifted 1.25 rather than 1, matching the wheels and crank of this size.
            semiBlindWheels.translate(0, 1.25f, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            semiBlindWheels.light(light).overlay(overlay).renderInto(poseStack, vc);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());
            eccentricCrank.translate(0, 1.25f, 0).rotateYDegrees(forwards ? 0 : 180).rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
            eccentricCrank.light(light).overlay(overlay).renderInto(poseStack, vc);

            // Same per-side pass as the large bogie, using the EXTRA_LARGE partials and this
            // size's params.
            for (int flip = 0; flip < 2; flip++) {
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(flip, light, overlay, wheelAngle, forwards, poseStack, vc, params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_C_ROD : BogiePartials.EXTRA_LARGE_6SW_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderMainRod(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_M_ROD : BogiePartials.EXTRA_LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderPistonRod(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_R_ROD : BogiePartials.EXTRA_LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_E_ROD : BogiePartials.EXTRA_LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderUnionLink(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);
                RodRenderer.renderValveStem(CachedBuffers.partial(flip == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }

            for (int side : Iterate.positiveAndNegative) {
                // The outer wheel sets sit at y 1.25 and z ±2.25.
                wheels.translate(0, 1.25f, side * 2.25f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay).renderInto(poseStack, vc);

                // With side 1, z = 3.25 - 0.5 = 2.75, so the X shaft is centred at 3.25.
                shaftX.translate(-0.5F, 0.25F, side * 3.25f - 0.5F).center().rotateXDegrees(wheelAngle)
                    .uncenter().light(light).overlay(overlay).renderInto(poseStack, vc);
            }

            // Six passes, i = -1 through 4, draw a row of Z shafts along the bogie.
            for (int i = -1; i < 5; i++) {
                // z = 1.125 * i - 2.1875 gives -3.3125, -2.1875, -1.0625, 0.0625, 1.1875 and
                // 2.3125. Adding the 0.5 half-block puts the shaft centres at ±0.5625, ±1.6875 and
                // ±2.8125, symmetric about zero.
                shaftZ1.translate(-0.5F, 0.25F, i * 0.125f + i - 2.1875f).center().rotateZDegrees(wheelAngle)
                    .uncenter().light(light).overlay(overlay).renderInto(poseStack, vc);
            }

        }
    }
}
