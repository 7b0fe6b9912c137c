/*
 * Draws two sizes of a three-axle bogie with extended Walschaerts valve gear, each nested class
 * writing frame, belts, wheels, shafts and rod partials into one vertex consumer. The outer render
 * is empty, so all drawing comes from the nested overrides. Each override first derives a belt
 * texture scroll from wheelAngle, then draws belts, frame, the centre wheel set and crank. It then
 * runs the RodRenderer calls once per side with one shared parameter set, and last places the
 * outer wheel sets and shafts. The forwards flag mirrors the model with a 180° Y turn and flips
 * wheel spin and the axle Z offset.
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
 * Shared parent of the two size variants nested below; it declares no fields and adds no geometry
 * of its own.
 */
public class TripleAxleExtendedWalschaertsLongRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Empty body, so the super.render calls in both variants add nothing and every visible part
     * comes from the overriding method.
     */
    @Override
    public void render(
        boolean forwards,
        float wheelAngle,
        float partialTicks,
        PoseStack ms,
        MultiBufferSource buffers,
        int light,
        int overlay,
        boolean inContraption
    ) {
    }

    /**
     * Large-wheel variant: wheels sit one block up, outer sets at ±2.03125 plus a 0.34375 offset,
     * with two pairs of Z shafts, a pair of X shafts and one lone end shaft.
     */
    public static class TripleAxleLargeExtendedWalschaertsLong extends TripleAxleExtendedWalschaertsLongRenderer {
        @Override
        public void render(
            boolean forwards,
            float wheelAngle,
            float partialTicks,
            PoseStack ms,
            MultiBufferSource buffers,
            int light,
            int overlay,
            boolean inContraption
        ) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffers, light, overlay, inContraption);

            // Every part below is written into this single consumer, so all of them share one
            // render type.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // One wheel buffer is fetched here and drawn twice in the later loop, once for each
            // outer axle.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());

            // shaftZ1 and shaftZ2 hold the same Z-axis shaft; keeping two variables lets each
            // follow its own placement rule in the loop, one shifted by zOffset and one not.
            SuperByteBuffer shaftZ1 = CachedBuffers.block(
                AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));

            SuperByteBuffer shaftZ2 = CachedBuffers.block(
                AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));

            SuperByteBuffer shaftX = CachedBuffers.block(
                AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // spriteSize is the span between two coordinates read from the belt sprite, used to
            // scale the scroll into that sprite's own texture range.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_()
                - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The scroll amount grows with wheelAngle and its sign flips with forwards, so the belt
            // texture scrolls the same way as the wheels on either end of the train.
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5f;

            // Valve gear geometry, built once per call and handed to every rod call on both sides
            // through RenderingResults.
            RodCalculations.WalschaertsParameters params =
                new RodCalculations.WalschaertsParameters(1.5f, 0.5625f, 0.1875f, 1.5f, 0.5625f, 0.1875f, 0.25f, 2.625f,
                    1.5f, 1f, 0.1875f, 0.8125f, 0.375f, 0.375f, 0.4375f, 2.625f, 1f, 0);


            SuperByteBuffer belts =
                CachedBuffers.partial(BogiePartials.LARGE_6LEW_BELTS, Blocks.f_50016_.m_49966_());
            // 0.9980469 is 511/512. Shrinking the frame and belts very slightly keeps their faces
            // just inside the wheel and shaft geometry. The 180° turn when not forwards
            // mirrors the whole model.
            belts.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
                .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                .renderInto(ms, vb);

            // The frame takes the same 511/512 shrink and Y turn as the belts but no UV scroll, so
            // it stays still while the belt texture moves.
            CachedBuffers.partial(BogiePartials.LARGE_6LEW_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469f)
                .rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
                .renderInto(ms, vb);


            // The wheels are lifted one block and spun about X. They turn opposite to wheelAngle
            // when the bogie is not forwards, to match the mirrored frame.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_())
                .translate(0, 1, 0)
                .rotateYDegrees(forwards ? 0 : 180)
                .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                .light(light).overlay(overlay)
                .renderInto(ms, vb);

            // The crank copies the centre wheel set's lift, turn and spin exactly, so it stays
            // locked to those wheels as they rotate.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                .translate(0, 1, 0)
                .rotateYDegrees(forwards ? 0 : 180)
                .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                .light(light).overlay(overlay)
                .renderInto(ms, vb);


            // Iterate.zeroAndOne runs this rod pass twice; side 0 picks every R partial and side 1
            // every L partial.
            for (int side : Iterate.zeroAndOne) {

                // A fresh RenderingResults per side bundles side, lighting, angle, direction, pose
                // stack, consumer and params, so every rod call in one pass receives the same
                // object.
                RodRenderer.RenderingResults results =
                    new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, params);

                RodRenderer.renderConnectingRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LEW_R_C_ROD : BogiePartials.LARGE_6LEW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                    results);

                RodRenderer.renderMainRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LW_R_M_ROD : BogiePartials.LARGE_6LW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderPistonRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderExpansionLink(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderEccentricRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LW_R_E_ROD : BogiePartials.LARGE_6LW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderRadiusRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LW_R_R_ROD : BogiePartials.LARGE_6LW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderUnionLink(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderCombinationLever(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                    results);

                RodRenderer.renderValveStem(
                    CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }

            // The axles sit off-centre along Z. The offset flips sign with forwards, so the mirrored
            // bogie puts them at the mirrored positions. When forwards, the wheel sets land at z =
            // 2.03125 + 0.34375 = 2.375 and z = -2.03125 + 0.34375 = -1.6875.
            float zOffset = forwards ? 0.34375f : -0.34375f;
            // Each pass multiplies the fixed distances by side, so one outer wheel set and its
            // shafts are mirrored to the other end before zOffset is added.
            for (int side : Iterate.positiveAndNegative) {

                // Together with the centre set at z = 0 this gives the three axles; when forwards
                // they sit at -1.6875, 0 and 2.375.
                wheels
                    .translate(0, 1, side * 2.03125f + zOffset)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

                // The extra -0.5 on X and Z centres the block model on the target point, and
                // center and uncenter make the spin happen about the shaft's own middle. Forwards,
                // side 1 gives 2.65625 + 0.34375 - 0.5 = 2.5. Unlike the wheels, shaft spin uses
                // wheelAngle without flipping for forwards.
                shaftZ1
                    .translate(-0.5f, 0.25f, side * 2.65625f - 0.5f + zOffset)
                    .center()
                    .rotateZDegrees(wheelAngle)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

                // This shaft ignores zOffset, so it stays symmetric about the bogie centre
                // whether or not forwards.
                shaftZ2
                    .translate(-0.5f, 0.25f, side * 0.875f - 0.5f)
                    .center()
                    .rotateZDegrees(wheelAngle)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

                // X-axis shaft spun with rotateXDegrees; forwards its centres sit at 3.03125 +
                // 0.34375 = 3.375 and -3.03125 + 0.34375 = -2.6875, past both outer wheel sets.
                shaftX
                    .translate(-0.5f, 0.25f, side * 3.03125f - 0.5f + zOffset)
                    .center()
                    .rotateXDegrees(wheelAngle)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            }

            // A single extra Z shaft is placed only on the end chosen by forwards, at ±1.75. It has no
            // mirrored partner.
            CachedBuffers.block(
                    AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z))
                .translate(-0.5f, 0.25f, (forwards ? 1.75f : -1.75f) - 0.5f)
                .center()
                .rotateZDegrees(wheelAngle)
                .uncenter()
                .light(light)
                .overlay(overlay)
                .renderInto(ms, vb);
        }
    }

    /**
     * Extra-large variant with the same structure: wheels lifted 1.25, wider axle spacing, a
     * 0.59375 offset, and one Z shaft buffer reused for a row of six shafts.
     */
    public static class TripleAxleExtraLargeExtendedWalschaertsLong extends TripleAxleExtendedWalschaertsLongRenderer {
        @Override
        public void render(
            boolean forwards,
            float wheelAngle,
            float partialTicks,
            PoseStack ms,
            MultiBufferSource buffers,
            int light,
            int overlay,
            boolean inContraption
        ) {
            super.render(forwards, wheelAngle, partialTicks, ms, buffers, light, overlay, inContraption);

            // As in the large variant, every part goes into this one consumer.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());

            // shaftZ is drawn six times in the row loop below; the end shaft fetches its own
            // buffer instead.
            SuperByteBuffer shaftZ = CachedBuffers.block(
                AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));

            SuperByteBuffer shaftX = CachedBuffers.block(
                AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Same scroll derivation as the large variant, so both sizes get the same scroll value
            // for a given wheelAngle and forwards.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_()
                - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5f;

            // Same slot order as the large parameters; the eleventh and last values match, the
            // fourteenth is smaller, and every other value is larger.
            RodCalculations.WalschaertsParameters params =
                new RodCalculations.WalschaertsParameters(2f, 0.6875f, 0.25f, 2f, 0.6875f, 0.25f, 0.375f, 3.4375f,
                    1.875f, 1.0625f, 0.1875f, 0.875f, 0.4375f, 0.3125f, 0.5625f, 3.4375f, 1.25f, 0);


            SuperByteBuffer belts =
                CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LEW_BELTS, Blocks.f_50016_.m_49966_());
            // Same 511/512 shrink, mirror turn and belt scroll as the large belts.
            belts.scale(0.9980469f).rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
                .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                .renderInto(ms, vb);

            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LEW_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469f)
                .rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
                .renderInto(ms, vb);


            // Centre wheels and crank are lifted 1.25 instead of 1, matching the outer wheel sets
            // drawn in the later loop.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_())
                .translate(0, 1.25f, 0)
                .rotateYDegrees(forwards ? 0 : 180)
                .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                .light(light).overlay(overlay)
                .renderInto(ms, vb);

            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_())
                .translate(0, 1.25f, 0)
                .rotateYDegrees(forwards ? 0 : 180)
                .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                .light(light).overlay(overlay)
                .renderInto(ms, vb);


            // Same per-side R/L pass as the large variant, except the radius rod is issued before
            // the expansion link and the union link after the combination lever.
            for (int side : Iterate.zeroAndOne) {

                RodRenderer.RenderingResults results =
                    new RodRenderer.RenderingResults(side, light, overlay, wheelAngle, forwards, ms, vb, params);

                RodRenderer.renderConnectingRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LEW_R_C_ROD : BogiePartials.EXTRA_LARGE_6LEW_L_C_ROD, Blocks.f_50016_.m_49966_()),
                    results);

                RodRenderer.renderMainRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LW_R_M_ROD : BogiePartials.EXTRA_LARGE_6LW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderPistonRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderRadiusRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LW_R_R_ROD : BogiePartials.EXTRA_LARGE_6LW_L_R_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderExpansionLink(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderEccentricRod(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LW_R_E_ROD : BogiePartials.EXTRA_LARGE_6LW_L_E_ROD, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderCombinationLever(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()),
                    results);

                RodRenderer.renderUnionLink(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), results);

                RodRenderer.renderValveStem(
                    CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), results);
            }

            // When forwards, the wheel sets land at z = 2.84375 + 0.59375 = 3.4375 and z = -2.84375 +
            // 0.59375 = -2.25.
            float zOffset = forwards ? 0.59375f : -0.59375f;
            // Each pass draws one outer wheel set and one X shaft only; the Z shafts come from the
            // separate row loop after this one.
            for (int side : Iterate.positiveAndNegative) {

                // Forwards, the three axles sit at -2.25, 0 for the centre set, and 3.4375.
                wheels
                    .translate(0, 1.25f, side * 2.84375f + zOffset)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

                // Forwards, the X shafts centre at 3.84375 + 0.59375 = 4.4375 and -3.84375 +
                // 0.59375 = -3.25, outside both outer wheel sets.
                shaftX
                    .translate(-0.5f, 0.25f, side * 3.84375f - 0.5f + zOffset)
                    .center()
                    .rotateXDegrees(wheelAngle)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            }

            // Six Z shafts are drawn, for i -1 through 4. The Z position is i × 1.125 −
            // 2.1875, giving -3.3125, -2.1875, -1.0625, 0.0625, 1.1875 and 2.3125. They ignore
            // zOffset, so they do not shift with forwards.
            for (int i = -1; i < 5; i++) {
                // The -2.1875 already includes the -0.5 centring shift, so the shaft centres fall
                // at -2.8125, -1.6875, -0.5625, 0.5625, 1.6875 and 2.8125, symmetric about the
                // bogie centre.
                shaftZ
                    .translate(-0.5, 0.25f, i * 0.125f + i - 2.1875)
                    .center()
                    .rotateZDegrees(wheelAngle)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
            }

            // The lone end shaft sits at ±4.0625, flipped with forwards, just past the outermost
            // wheel set.
            CachedBuffers.block(
                    AllBlocks.SHAFT.getDefaultState()
                        .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z))
                .translate(-0.5f, 0.25f, (forwards ? 4.0625f : -4.0625f) - 0.5f)
                .center()
                .rotateZDegrees(wheelAngle)
                .uncenter()
                .light(light)
                .overlay(overlay)
                .renderInto(ms, vb);
        }
    }
}
