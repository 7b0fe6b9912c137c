/*
 * Draws short three-axle bogies in two sizes, large and extra large, each as a nested subclass
 * that builds every part from cached buffers on every render call. The outer renderer's render
 * does nothing, so each subclass calls it first and then draws the belts, frame, center wheels,
 * valve-gear rods, outer wheel pairs and shafts. All parts share one vertex consumer and the same
 * light and overlay. Each size passes its own rod geometry table and offsets, given in sixteenths
 * of a block.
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

public class TripleAxleShortRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Empty on purpose for this class: both nested subclasses call it first and then supply all of
     * the geometry themselves.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {}

    /**
     * Large variant: the wheels sit one block up, the outer axles are at ±27/16 along Z, and the
     * drive uses three shafts on each side.
     */
    public static class TripleAxleLargeShort extends TripleAxleShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, ms, buffers, light, overlay, inContraption);
            // Every part below is written into this single consumer, so they all share one render
            // type.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // 共享部件
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            
            // 传动轴
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Same Z-axis state as shaft1; the two are placed at different Z offsets in the side
            // loop.
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // X-axis shaft, so its spin in the side loop is about X, not Z.
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Belt scroll is scaled to the difference of the two bounds read from the belt
            // sprite-shift target, so the shift stays within that sprite's span.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // 皮带贴图滚动量，取小数部分
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            // Example: wheelAngle 100 going forwards gives 0.54541538, which is already a fraction
            // and stays the same before it is multiplied by half the span below.
            scroll -= Mth.m_14143_(scroll);
            scroll *= spriteSize / 2F;

            // Eighteen rod-geometry values shared by both sides' rods; the extra-large variant
            // passes larger ones.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    1f, 9f / 16f, 3f / 16f,
                    1f, 9f / 16f, 3f / 16f,
                    4f / 16f, 27f / 16f, 18f / 16f,
                    1.0f, 3f / 16f,
                    13f / 16f, 6f / 16f, 6f / 16f, 7f / 16f, 27f / 16f,
                    1.0f, 0.0f);

            // Scaled to 511/512 of full size before drawing.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f);
            // A 180 degree yaw when running backwards turns the whole model, so the belts, frame
            // and wheels keep facing the direction of travel.
            belts.rotateYDegrees(forwards ? 0 : 180)
                    .light(light).overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.LARGE_6S_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f);
            // 车架部件
            frame.rotateYDegrees(forwards ? 0 : 180)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // The center axle is drawn once, with no Z offset, unlike the outer pair drawn in the
            // side loop.
            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            //共享轮渲染
            semiBlindWheels.translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);


            // i selects the side: 0 uses the R partials and 1 uses the L partials; the index is
            // also passed into RenderingResults together with the shared params.
            for (int i = 0; i < 2; i++) {
                // Holds the per-side context that the three rod calls below read, so one object is
                // built per side.
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);
                //连杆渲染
                RodRenderer.renderConnectingRod(CachedBuffers.partial((i == 0) ? BogiePartials.LARGE_6S_R_C_ROD : BogiePartials.LARGE_6S_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                //摇臂渲染
                RodRenderer.renderMainRod(CachedBuffers.partial((i == 0) ? BogiePartials.LARGE_6SW_R_M_ROD : BogiePartials.LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                //活塞推杆渲染
                RodRenderer.renderPistonRod(CachedBuffers.partial((i == 0) ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), results);

            }

            // Runs once for +1 and once for -1, mirroring every offset across Z; the same buffer
            // instances are drawn on both passes, each time with that pass's offset.
            for (int side : Iterate.positiveAndNegative) {
                // The wheel spin sign flips with forwards to match the 180 degree yaw, so the
                // wheels still roll the right way once turned.
                wheels.translate(0, 1, side * 27f / 16f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);

                // 传动轴
                shaft1.translate(-8f / 16, 4f / 16f, side * 37f / 16f - 8f / 16f)
                        .center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay).renderInto(ms, vb);
                // Each shaft is shifted by -8/16 in X and Z to center the block model, then spun
                // about its own center; for example shaft2 lands at Z 6/16 for side +1 and at
                // -22/16 for side -1.
                shaft2.translate(-8f / 16, 4f / 16f, side * 14f / 16f - 8f / 16f)
                        .center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay).renderInto(ms, vb);
                // Spins by wheelAngle without the forwards sign flip or yaw used for the wheels.
                shaft3.translate(-8f / 16, 4f / 16f, side * 43f / 16f - 8f / 16f)
                        .center().rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay).renderInto(ms, vb);
            }

        }
    }

    /**
     * Extra-large variant: the wheels are raised to 1.25 blocks, the outer axles sit at ±36/16,
     * and a row of Z-axis shafts runs along the middle.
     */
    public static class TripleAxleExtraLargeShort extends TripleAxleShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, ms, buffers, light, overlay, inContraption);
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // 共享部件
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            
            // 传动轴
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // Only this X-axis shaft is drawn per side; the Z-axis shaft1 is drawn in its own loop
            // further down.
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // 皮带贴图滚动量，取小数部分
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll *= spriteSize / 2F;

            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    25f / 16f, 11f / 16f, 4f / 16f,
                    25f / 16f, 11f / 16f, 4f / 16f,
                    6f / 16f, 40f / 16f, 22f / 16f,
                    17f / 16f, 3f / 16f,
                    14f / 16f, 7f / 16f, 5f / 16f, 9f / 16f, 40f / 16f,
                    20f / 16f, 0.0f);

            // Same belt, frame and center-wheel sequence as the large variant, but with the
            // extra-large partials.
            SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f);
            belts.rotateYDegrees(forwards ? 0 : 180)
                    .light(light).overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);

            SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6S_FRAME, Blocks.f_50016_.m_49966_())
                    .scale(1 - 1 / 512f);
            // 车架部件
            frame.rotateYDegrees(forwards ? 0 : 180)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // Raised to 1 + 1/4, matching the outer wheels drawn in the side loop.
            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_());
            //共享轮渲染
            semiBlindWheels.translate(0, 1 + 1 / 4f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);


            // Same per-side rod pass as the large variant; only the partials and params change.
            for (int i = 0; i < 2; i++) {
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, ms, vb, params);
                //连杆渲染
                RodRenderer.renderConnectingRod(CachedBuffers.partial((i == 0) ? BogiePartials.EXTRA_LARGE_6S_R_C_ROD : BogiePartials.EXTRA_LARGE_6S_L_C_ROD, Blocks.f_50016_.m_49966_()), results);
                //摇臂渲染
                RodRenderer.renderMainRod(CachedBuffers.partial((i == 0) ? BogiePartials.EXTRA_LARGE_6SW_R_M_ROD : BogiePartials.EXTRA_LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), results);
                //活塞推杆渲染
                RodRenderer.renderPistonRod(CachedBuffers.partial((i == 0) ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), results);

            }

            for (int side : Iterate.positiveAndNegative) {
                // The wheel Z offset is ±36/16, a wider spacing than the large variant's ±27/16.
                wheels.translate(0, 1 + 1 / 4f, side * 36f / 16f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
                        .light(light).overlay(overlay)
                        .renderInto(ms, vb);

                // 传动轴
                shaft2.translate(-8f / 16, 4f / 16f, side * 52f / 16f - 8f / 16f)
                        .center().rotateXDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay).renderInto(ms, vb);
            }

            // Draws six shafts, i from -1 to 4, along the center line.
            for (int i = -1; i < 5; i++) {
                // Z equals i × 18/16 - 35/16: -53/16 when i is -1, -35/16 when i is 0, and 37/16
                // when i is 4; the -35/16 term already includes the -8/16 centering offset.
                shaft1.translate(-8f / 16, 4f / 16f, i - 35f / 16f + i * 2f / 16)
                        .center().rotateZDegrees(wheelAngle).uncenter()
                        .light(light)
                        .overlay(overlay).renderInto(ms, vb);
            }

        }
    }
}
