/*
 * Draws short Walschaerts valve gear bogies with two axles, in a large and an extra-large size.
 * The base renderer draws nothing; each nested subclass first calls it, then writes belts, frame,
 * eccentric crank, both sides of rod gear, wheels and shafts into one vertex consumer. Every part
 * is turned 180 degrees about Y when not moving forwards, and the wheels and crank also turn
 * through the wheel angle, negated in that case. Rod placement is handed to RodRenderer through a
 * RenderingResults built from the size-specific WalschaertsParameters.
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
 * Shared parent of both sizes; its own render is empty, so anything added to it is drawn under
 * every subclass.
 */
public class DoubleAxleWalschaertsShortRenderer extends BlocksBogiesBogieRenderer {

    /**
     * Deliberately draws nothing; it exists only so the subclasses' super calls stay valid.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
    }

    /**
     * Large size: wheels sit at height 1 and 0.875 either side of centre along Z.
     */
    public static class DoubleAxleLargeWalschaertsShort extends DoubleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            // Runs the empty parent render first, so anything added to the parent is drawn before
            // the parts below.
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // A single consumer for one render type; every part in this method, including the rods
            // drawn by RodRenderer, is written into it.
            VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110457_());
            // Fetched once and reused for both wheelsets in the last loop.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            // Shaft lying along Z, later spun about Z at two Z positions.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Shaft lying along X, later spun about X at two Z positions.
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Span between two coordinates of the belt sprite; the scroll below is scaled by half
            // of it.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // belt texture scroll offset derived from the wheel rotation
            float scroll = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            // The scaled angle is taken in the same direction the wheels turn, e.g. wheelAngle 90
            // forwards gives about 0.4909 before this step and -90 when reversed gives about
            // -0.4909; the result of subtracting the Mth.m_14143_ value is then multiplied by half
            // the sprite span.
            scroll -= Mth.m_14143_(scroll);
            scroll *= spriteSize * 0.5f;
            // Eighteen positional floats consumed by RodCalculations; their meaning comes from the
            // record's constructor order, so they must stay in this order, and the extra-large
            // class passes its own set.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    0.9375f, 0.5625f, 0.1875f,
                    0.9375f, 0.5625f, 0.1875f,
                    0.25f, 1.5625f, 1.0625f, 1.0f, 0.1875f,
                    0.8125f, 0.375f, 0.375f,
                    0.4375f, 0.6875f, 1f, 0.875f
            );

            // Belt model scrolls its texture by the offset computed above; only the belts get UV
            // scrolling, the frame below does not.
            CachedBuffers.partial(BogiePartials.LARGE_4P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(poseStack, vb);

            // Static frame with the same scale and direction flip as the belts but no animation.
            CachedBuffers.partial(BogiePartials.LARGE_4SW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, vb);

            // Crank placed at Z +0.875 when forwards and -0.875 otherwise, which matches one of
            // the two wheelset positions drawn below, then turned by the same signed angle as the
            // wheels.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 1, forwards ? .875f : -.875f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, vb);

            // Side 0 draws the right-hand rod models and side 1 the left-hand ones.
            for(int i : Iterate.zeroAndOne) {
                // One bundle per side carries the side index, lighting, angle, direction, pose
                // stack, consumer and parameters, so every rod call on that side shares the same
                // inputs.
                RodRenderer.RenderingResults r = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, vb, params);
                // Each call takes a cached model for this side plus the shared bundle; the calls
                // run in a fixed sequence, connecting rod first and valve stem last, all into the
                // same consumer.
                RodRenderer.renderConnectingRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_4SW_R_C_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_4SW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderMainRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_4SW_R_M_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_4SW_L_M_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                // The piston rod and the parts from the expansion link onward use models without
                // the 4SW prefix, unlike the connecting, main, radius and eccentric rods.
                RodRenderer.renderPistonRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_R_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderRadiusRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_4SW_R_R_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_4SW_L_R_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderExpansionLink(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_R_E_LINK, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderEccentricRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_4SW_R_E_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_4SW_L_E_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderCombinationLever(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_R_C_LEVER, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderUnionLink(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_R_U_LINK, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderValveStem(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.LARGE_R_V_STEM, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        r
                );
            }

            // i is +1 then -1, giving one wheelset and one pair of shafts on each side of centre.
            for(int i : Iterate.positiveAndNegative) {
                // Wheelset at height 1 and Z ±0.875, flipped and spun like the crank.
                wheels.translate(0, 1, i * .875f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);

                // The -0.5 shifts in X and Z put the unit shaft model's centre on X 0 and Z i*1.5,
                // so it lands at Z 1.0 for i = +1 and -2.0 for i = -1; center and uncenter make it
                // spin about its own middle, using wheelAngle without the direction sign.
                shaft1
                        .translate(-.5f, .25f, i * 1.5f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);

                // Same placement rule at i*1.875, giving Z 1.375 and -2.375, but this shaft lies
                // along X and spins about X.
                shaft2
                        .translate(-.5f, .25f, i * 1.875f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);
            }
        }
    }

    /**
     * Extra-large size: wheels sit at height 1.25 and 1.125 either side of centre along Z, and
     * three shaft sets are drawn instead of two.
     */
    public static class DoubleAxleExtraLargeWalschaertsShort extends DoubleAxleWalschaertsShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                              int light, int overlay, boolean inContraption) {
            // Same empty parent call as the large size.
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // Every part of this size, rods included, goes into this one consumer.
            VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110457_());
            // Reused for both wheelsets in the final loop.
            SuperByteBuffer wheels =
                    CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            // First of two shafts along Z; they differ only in where they are placed.
            SuperByteBuffer shaft1 =
                    CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                            .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 =
                    CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                            .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Only shaft lying along X in this size.
            SuperByteBuffer shaft3 =
                    CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
                            .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Same belt sprite span and scroll calculation as the large size.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // belt texture scroll offset derived from the wheel rotation
            float scroll = (forwards ? wheelAngle : -wheelAngle) * 0.0054541538f;
            // Keeps the scroll tied to the same signed angle the wheels use, then scales it by
            // half the sprite span.
            scroll -= Mth.m_14143_(scroll);
            scroll *= spriteSize * 0.5f;
            // Size-specific values in the same order the large class uses; swapping positions
            // would move the rod gear.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    1.4375f, 0.6875f, 0.25f,
                    1.4375f, 0.6875f, 0.25f,
                    0.375f, 2.625f, 1.625f, 1.0625f, 0.1875f,
                    0.875f, 0.4375f, 0.3125f,
                    0.5625f, 1.5f, 1.25f, 1.125f
            );


            // Belts scroll; the frame after them is drawn with the same scale and flip but no
            // scrolling.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(poseStack, vb);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(0.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, vb);
            // Crank at height 1.25 and Z +1.125 forwards or -1.125 reversed, matching one wheelset
            // position below.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                    .translate(0, 1.25f, forwards ? 1.125f : -1.125f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(poseStack, vb);
            // Side 0 uses the right-hand models and side 1 the left-hand ones, in the same call
            // order as the large size.
            for(int i : Iterate.zeroAndOne) {
                // Shared per-side bundle built from this size's parameters.
                RodRenderer.RenderingResults r = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, vb, params);
                RodRenderer.renderConnectingRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_R_C_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderMainRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_R_M_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_L_M_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderPistonRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderRadiusRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_R_R_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_L_R_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderExpansionLink(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_R_E_LINK, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderEccentricRod(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_R_E_ROD, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4SW_L_E_ROD, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderCombinationLever(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_R_C_LEVER, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderUnionLink(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_R_U_LINK, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()),
                        r
                );
                RodRenderer.renderValveStem(
                        i == 0
                                ? CachedBuffers.partial(BogiePartials.EXTRA_LARGE_R_V_STEM, Blocks.f_50016_.m_49966_())
                                : CachedBuffers.partial(BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()),
                        r
                );
            }
            for(int i : Iterate.positiveAndNegative) {
                // Wheelset at height 1.25 and Z ±1.125, flipped and spun with the signed angle.
                wheels.translate(0, 1.25f, i * 1.125f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);
                // Centre lands at Z i*0.5625, i.e. 0.5625 and -0.5625, spinning about Z with the
                // unsigned wheel angle.
                shaft1
                        .translate(-.5f, .25f, i * 0.5625f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);
                // Second Z shaft further out, centred at Z 1.75 and -1.75.
                shaft2
                        .translate(-.5f, .25f, i * 1.75f - .5f)
                        .center()
                        .rotateZDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);

                // Outermost shaft along X, centred at Z 2.125 and -2.125 and spun about X.
                shaft3
                        .translate(-.5f, .25f, i * 2.125f - .5f)
                        .center()
                        .rotateXDegrees(wheelAngle)
                        .uncenter()
                        .light(light)
                        .overlay(overlay)
                        .renderInto(poseStack, vb);
            }
        }
    }

}
