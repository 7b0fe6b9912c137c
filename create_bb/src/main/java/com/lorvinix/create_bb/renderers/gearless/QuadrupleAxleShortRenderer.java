/*
 * Draws two sizes of a four-axle bogie. The base `render` draws nothing, so each nested subclass
 * builds its own cached model buffers and writes belts, frame, side rods, wheels and shafts into
 * one vertex consumer. Each subclass works in this order: it derives a belt texture scroll from
 * the wheel angle, then renders belts and frame turned 180 degrees about Y when not moving
 * forwards, then runs the rod helpers once per side with a shared Walschaerts parameter set, then
 * places wheels and shafts at mirrored Z offsets. Every part takes the same light and overlay, and
 * the single wheel angle drives the rods, the wheels, the shafts and the belt scroll together.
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
 * Base for both size variants; its `render` body is empty, so the `super.render` calls in the
 * subclasses add nothing and all geometry comes from the nested classes.
 */
public class QuadrupleAxleShortRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean forwards,float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {

    }

    /**
     * Large variant: two full wheel sets at z = 2.625 and z = -2.625 and two semi-blind sets at z
     * = 0.875 and z = -0.875, all raised by 1, with three shaft models placed on each side.
     */
    public static class QuadrupleAxleLargeShort extends QuadrupleAxleShortRenderer {
        @Override
        public void render(boolean forwards,float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards,wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);
            // Every part below is written into this one consumer by `renderInto` with the same
            // pose stack, so they all share one render type.
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels_semi = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            // Shafts one and two lie along Z and are later spun about Z, while shaft three lies
            // along X and is spun about X, so each turns about its own length.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The scroll follows the wheel angle and is negated when running backwards, so the
            // belt texture moves the same way as the wheels. Subtracting `Mth.m_14143_` of the
            // value and then scaling by half of `spriteSize` gives the offset handed to
            // `shiftUVScrolling`.
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * .5f;

            // Walschaerts valve gear rod parameters
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    // Left side parameters
                    2.5625f,  // LEFT-LEVER-3
                    .5625f,   // LEFT-LEVER-2
                    .1875f,   // LEFT-LEVER-1
                    // Right side parameters
                    2.5625f,  // RIGHT-LEVER-3
                    .5625f,   // RIGHT-LEVER-2
                    .1875f,   // RIGHT-LEVER-1
                    // Connecting rod
                    .25f,     // CONN-LENGTH
                    3.5625f,  // HOR-CRANK-LENGTH
                    1.4375f,  // VERT-CRANK-LENGTH
                    // Connecting rod crank link
                    1.0f,       // CONN-CRANK-LINK
                    .1875f,     // CONN-CRANK-OFFSET
                    .8125f,       // CONN-CRANK-HEIGHT
                    // Main crank links
                    .3750f,        // MAIN-LEFT-LINK
                    .3750f,       // MAIN-RIGHT-LINK
                    // Other parameters
                    .4375f,       // VERT-CRANK-OFFSET
                    2.6875f,         // OFFSET
                    1f,       // CPOD-leg-link
                    .875f   // PISTON-ROD-OFFSET
            );

            // Belts and frame share one scale and a 180 degree Y turn when not moving forwards, so
            // the fixed body faces the direction of travel while only the belt texture scrolls.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.LARGE_8P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(.998046875f)
                    .rotateYDegrees(forwards ? 0 : 180);
            belts.light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(ms, vb);

            var frame = CachedBuffers.partial(BogiePartials.LARGE_8S_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(.998046875f)
                    .rotateYDegrees(forwards ? 0 : 180)
            ;
            frame.light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // i = 0 picks the R rod partials and i = 1 the L ones. i also goes into
            // `RenderingResults` along with the shared params and wheel angle, so both sides'
            // connecting, main and piston rods are positioned from the same valve-gear numbers.
            for (int i = 0; i < 2; i++) {
                // Render the connecting, main and piston rods
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i,light,overlay,wheelAngle,forwards,ms,vb,params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_8S_R_C_ROD : BogiePartials.LARGE_8S_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_8SW_R_M_ROD : BogiePartials.LARGE_8SW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            // j takes both signs, so each translate below mirrors a part across the bogie centre
            // along Z; for example the main wheels land at z = 2.625 for j = 1 and z = -2.625 for
            // j = -1.
            for (int j : Iterate.positiveAndNegative) {
                // Main Wheels
                wheels.translate(0.0F, 1F, 2.625F* j)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
                wheels.light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

                wheels_semi.translate(0.0F, 1F, .875f * j)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
                wheels_semi.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // The -0.5 shifts on X and Z, together with `center` and `uncenter` around the
                // rotation, make the shaft pivot about its middle rather than its corner. Shafts
                // use the wheel angle without the forwards sign. For j = 1 this shaft sits at z =
                // 1.25, and for j = -1 at z = -2.25.
                shaft1
                        .translate(-0.5F, 0.25F, 1.75f*j -.5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter();
                shaft1.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Placed further out than shaft one, giving z = 2.75 for j = 1 and z = -3.75 for j
                // = -1.
                shaft2
                        .translate(-0.5F, 0.25F, 3.25f*j -.5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter();
                shaft2.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // This X-axis shaft spins about X and sits at the outer ends, at z = 3.125 for j =
                // 1 and z = -4.125 for j = -1.
                shaft3
                        .translate(-0.5F, 0.25F, 3.625f*j-.5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter();
                shaft3.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

            }
        }
    }
    /**
     * Extra-large variant: wheels raised by 1.25 with full sets at z = 3.375 and z = -3.375 and
     * semi-blind sets at z = 1.125 and z = -1.125, one X-axis shaft at each end, and a separate
     * row of eight Z-axis shafts.
     */
    public static class QuadrupleAxleExtraLargeShort extends QuadrupleAxleShortRenderer {
        @Override
        public void render(boolean forwards,float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay, boolean inContraption) {
            super.render(forwards,wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);
            VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());

            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer wheels_semi = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // Same scroll derivation as the large variant, so belt motion per degree of wheel
            // angle matches between sizes.
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * .5f;
            // Walschaerts valve gear rod parameters
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    // Left side parameters
                    3.625f,  // LEFT-LEVER-3
                    .6875f,   // LEFT-LEVER-2
                    .25f,   // LEFT-LEVER-1
                    // Right side parameters
                    3.625f,  // RIGHT-LEVER-3
                    .6875f,   // RIGHT-LEVER-2
                    .25f,   // RIGHT-LEVER-1
                    // Connecting rod
                    .375f,     // CONN-LENGTH
                    4.625f,  // HOR-CRANK-LENGTH
                    1.4375f,  // VERT-CRANK-LENGTH
                    // Connecting rod crank link
                    1.0625f,       // CONN-CRANK-LINK
                    .1875f,     // CONN-CRANK-OFFSET
                    .875f,       // CONN-CRANK-HEIGHT
                    // Main crank links
                    .4375f,        // MAIN-LEFT-LINK
                    .3125f,       // MAIN-RIGHT-LINK
                    // Other parameters
                    .5625f,       // VERT-CRANK-OFFSET
                    3.5f,         // OFFSET
                    1.25f,       // CPOD-leg-link
                    1.125f             // PISTON-ROD-OFFSET
            );

            // Same scale and direction turn as the large variant's belts, applied to the
            // extra-large belt and frame models.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_8P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(.998046875f)
                    .rotateYDegrees(forwards ? 0 : 180);
            belts.light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(ms, vb);
            var frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_8S_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(.998046875f)
                    .rotateYDegrees(forwards ? 0 : 180);
            frame.light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            // As in the large variant, i = 0 selects the R partials and i = 1 the L partials, with
            // the wider parameter set shared by both sides.
            for (int i = 0; i < 2; i++){
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i,light,overlay,wheelAngle,forwards,ms,vb,params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_8S_R_C_ROD : BogiePartials.EXTRA_LARGE_8S_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_8SW_R_M_ROD : BogiePartials.EXTRA_LARGE_8SW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            for (int j : Iterate.positiveAndNegative) {
                // Offsets are double literals here; positions are ±3.375 for the full wheels and
                // ±1.125 for the semi-blind ones.
                wheels.translate(0.0F, 1.25, 3.375*j)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
                wheels.light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
                wheels_semi.translate(0.0F, 1.25, 1.125*j)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
                wheels_semi.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
                // End shafts along X sit at z = 3.875 for j = 1 and z = -4.875 for j = -1.
                shaft3.translate(-0.5F, 0.25F, 4.375f*j-.5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter();
                shaft3.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
            // Eight Z-axis shafts run the length of the bogie, 1.125 apart: j = -1 puts the first
            // at z = -4.4375, and j = 6 puts the last at z = 3.4375.
            for (int j = -1; j < 7; j++) {
                shaft1
                        .translate(-0.5F, 0.25F, j*1.125F-3.3125f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter();
                shaft1.light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);
            }
        }
    }
}
