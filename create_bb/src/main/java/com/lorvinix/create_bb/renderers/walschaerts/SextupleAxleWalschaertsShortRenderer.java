/*
 * Draws the short layout of the six-axle Walschaerts bogie, with every part drawn in the nested
 * subclass. It shares wheel, shaft and belt handling with the long variant. It differs in its
 * frame partial, four rod partials, a separate WalschaertsParameters set, and an eccentric crank
 * placed on the opposite z side. Each call builds one RenderingResults per side, and RodRenderer
 * positions the nine valve-gear parts from it. Everything goes into one vertex consumer from a
 * single render type, with forwards choosing a 180° Y turn and a negated spin for the parts that
 * follow the bogie.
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

public class SextupleAxleWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Has no body, so the outer class on its own produces no geometry, and the subclass's super
     * call contributes nothing.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraptionCtx) {}

    /**
     * The wheel and shaft placement in this class is identical to the long variant, so both must
     * be edited together to keep the two layouts matched.
     */
    public static class SextuplesAxleLargeWalschaertsShort extends SextupleAxleWalschaertsShortRenderer {

        @Override
        public void render(boolean forwards, float wheelAngle, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraptionCtx) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffers, light, overlay, inContraptionCtx);

            // Belts, frame, crank, rods, wheels and shafts all go into this single consumer and
            // share its render type.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // shaft3 alone uses axis X and is later rotated about X. The other three use Z and are
            // rotated about Z, so each axis must match its rotate call.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            SuperByteBuffer shaft4 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Each wheel partial is reused for both signs of side, which makes six wheelsets from
            // three models.
            SuperByteBuffer wheels1 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels2 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels3 = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());

            // spriteSize is the difference of two values read from the belt sprite target, and it
            // sets the units the scroll offset is given in.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118412_()
                    - AllSpriteShifts.BOGEY_BELT.getTarget()
                    .m_118411_();
            // Belt scroll offset derived from the wheel angle, wrapped to [0, 1)
            float scrollFraction = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            // A negative product wraps upward: -0.25 becomes 0.75.
            scrollFraction -= Mth.m_14143_(scrollFraction);
            // The scroll stays below half of spriteSize. For example, wheelAngle 90 gives about
            // 0.245 × spriteSize.
            float scroll = scrollFraction * spriteSize * 0.5f;

            // Valve gear geometry for this bogie
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    3.3125f,
                    0.5625f,
                    0.1875f,
                    3.3125f,
                    0.5625f,
                    0.1875f,
                    0.25f,
                    5.5f,
                    2.5625f,
                    1f,
                    0.1875f,
                    0.8125f,
                    0.375f,
                    0.375f,
                    0.4375f,
                    5.5f,
                    1f,
                    0.875f
            );

            // This variant uses the LARGE_12LW_BELTS partial, the same one the long variant uses.
            // The scale factor matches the frame's, and only the belt gets the UV scroll.
            SuperByteBuffer beltBuffer = CachedBuffers.partial(BogiePartials.LARGE_12LW_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f);
            beltBuffer.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            // When forwards is false, the frame is turned 180° about Y without spinning.
            SuperByteBuffer frameBuffer = CachedBuffers.partial(BogiePartials.LARGE_12SW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f);
            frameBuffer.rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK,
                    Blocks.f_50016_.m_49966_());
            // When forwards is true, the crank sits at z +0.875, the opposite of the long variant.
            // This matches the last valve-gear value of 0.875. The angle is negated with the 180°
            // turn so the spin direction in world space is unchanged.
            eccentricCrank.translate(0, 1f, forwards ? 0.875f : -0.875f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Pass 0 takes each R partial and pass 1 each L partial, and both passes use the same
            // params.
            for (int i = 0; i < 2; i++) {

                // Compared with the long variant, params changes the first and fourth values
                // together to 3.3125, the eighth and sixteenth together to 5.5, the ninth to
                // 2.5625 and the last to 0.875. Every rod call for this side reads these through
                // renderingResults.
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);

                // Only the connecting, main, radius and eccentric rods switch to 12SW partials
                // here. The other five parts use the same LARGE_ partials as the long variant.
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12SW_R_C_ROD : BogiePartials.LARGE_12SW_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12SW_R_M_ROD : BogiePartials.LARGE_12SW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), renderingResults);

                RodRenderer.renderRadiusRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12SW_R_R_ROD : BogiePartials.LARGE_12SW_L_R_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_12SW_R_E_ROD : BogiePartials.LARGE_12SW_L_E_ROD, Blocks.f_50016_.m_49966_()), renderingResults);

                RodRenderer.renderCombinationLever(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderUnionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderValveStem(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            // side is used only as a sign, so every wheel and shaft is mirrored across z = 0.
            for (int side : Iterate.positiveAndNegative) {
                // Neighbouring wheel centres differ by 1.75: 4.375 to 2.625 to 0.875, then across
                // the middle to -0.875.
                wheels1.translate(0, 1, side * 4.375f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // Every wheel partial copies the eccentric crank's Y turn and signed angle, so the
                // wheels and the crank stay in phase in both directions.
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

                // The -0.5 on x and z puts the shaft's middle on the target point. center and
                // uncenter spin the shaft about that middle. Shafts ignore forwards.
                shaft2.translate(-0.5f, 0.25f, side * 5 - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // For side -1, shaft3's origin lands at z -5.875, which puts its middle at -5.375.
                // That is the outermost shaft and the only one spun about X.
                shaft3.translate(-0.5f, 0.25f, side * 5.375f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft1's middle at ±3.5 lies halfway between the ±4.375 and ±2.625 wheels.
                shaft1.translate(-0.5f, 0.25f, side * 3.5f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // shaft4's middle at ±1.75 lies between the ±2.625 and ±0.875 wheels. For side 1
                // its block origin is at z 1.25.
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
