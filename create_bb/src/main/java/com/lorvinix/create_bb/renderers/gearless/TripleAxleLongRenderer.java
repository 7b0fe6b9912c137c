/*
 * Renders two long three-axle bogie variants without gear parts, a large one and an extra-large
 * one. Each is drawn by a nested subclass on top of an outer render that draws nothing. Each
 * subclass render call takes one vertex consumer from the buffer source and pushes into it a
 * texture-scrolled belt, a frame, a centre wheel set, left and right valve-gear rods, and mirrored
 * side wheels and shafts. The forwards flag turns the model 180 degrees about Y and flips the sign
 * of the wheel spin, so a bogie facing either way shows the same motion. Rod geometry comes from
 * one WalschaertsParameters set per variant, which both sides share through RodRenderer.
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
 * 三轴长版转向架的渲染基类
 * 基类本身不渲染任何部件，具体部件由各子类渲染
 */
public class TripleAxleLongRenderer extends BlocksBogiesBogieRenderer {

    /**
     * 基类渲染为空实现，子类在渲染时先调用此方法
     */
    @Override
    public void render(boolean forwards,float wheelAngle,float partialTick,PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption)
    {
    }

    /**
     * Large variant: the centre wheel set is raised 1 block, the side wheel sets sit at z =
     * ±1.6875, and three pairs of shafts are drawn.
     */
    public static class TripleAxleLargeLong extends TripleAxleLongRenderer
    {
        /**
         * Parts go out in a fixed order: belt, frame, centre wheels, rods for each side, then side
         * wheels and shafts, all with the same light and overlay.
         */
        @Override
        public void render(boolean forwards,float wheelAngle,float partialTick,PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {
            // Calling the outer render first means anything it draws comes before these parts; at
            // present it draws nothing.
            super.render(forwards,wheelAngle,partialTick,ms, buffers, light, overlay, inContraption);
            // Every part of this bogie is written into this one consumer, so all of them share one
            // render type.
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // Fetched once and drawn twice in the side loop below, once for each sign of i.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            var shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            var shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // shaft1 and shaft2 lie along Z and spin about Z; shaft3 lies along X and spins about
            // X, matching the rotations used in the side loop.
            var shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Span of the belt sprite's texture coordinates, the difference of its two bounds,
            // which sizes the scroll shift.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // 履带纹理随车轮角度滚动
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            // scroll is reduced by Mth.m_14143_ of itself and then scaled to half the sprite span;
            // the shift is applied only to the belt sprite.
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * .5f;
            // Fixed valve-gear geometry for this size, built on each call and handed to both
            // sides' RenderingResults. Side 0 draws the right-hand connecting, main and piston rod
            // models, and side 1 the left-hand ones, in that order.
            RodCalculations.WalschaertsParameters walschaertsParameters = new RodCalculations.WalschaertsParameters(
                    1.5f, 0.5625f, 0.1875f,
                    1.5f, 0.5625f, 0.1875f,
                    0.25f, 2.625f, 1.5f,
                    1.0f, 0.1875f, 0.8125f,
                    0.375f, 0.375f, 0.4375f,
                    2.625f, 1.0f, 0
            );
            // The belt scroll follows the signed wheel angle, so it moves the same way as the
            // wheels whichever way the bogie faces.
            CachedBuffers.partial(BogiePartials.LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.998046875f)
                    .rotateYDegrees(forwards?0:180).light(light).overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);
            CachedBuffers.partial(BogiePartials.LARGE_6L_FRAME,
                            Blocks.f_50016_.m_49966_())
                    .scale(0.998046875f)
                    .rotateYDegrees(forwards?0:180).light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // Turned about Y first, then spun about X by the signed angle; facing backwards at
            // wheelAngle 30 gives a 180 degree turn and then -30 about X.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND,
                            Blocks.f_50016_.m_49966_())
                    .translate(0,1,0)
                    .rotateYDegrees(forwards?0:180)
                    .rotateXDegrees(forwards?wheelAngle:-wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);
            // 渲染长摇杆组件
            for (int side = 0; side < 2; side++) {
                // 创建渲染结果对象
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(
                        side, light, overlay,
                                wheelAngle, forwards, ms, vb, walschaertsParameters
                );

                // 连杆（靠近轴的短连杆）
                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_6L_R_C_ROD : BogiePartials.LARGE_6L_L_C_ROD,
                                Blocks.f_50016_.m_49966_()
                        ), results);

                // 主摇杆（前后延伸的长摇杆）
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_6LW_R_M_ROD : BogiePartials.LARGE_6LW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()
                        ), results);

                // 活塞杆（连接活塞头的短杆）
                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS,
                                Blocks.f_50016_.m_49966_()
                        ), results);
            }
            // 绘制侧面轮
            for(int i : Iterate.positiveAndNegative)
            {
                // With i = 1 and then i = -1, the wheel set is placed at z = 1.6875 and z =
                // -1.6875, raised 1 and turned like the centre set.
                wheels.translate(0, 1, i*1.6875f).rotateYDegrees(forwards?0:180).rotateXDegrees(forwards?wheelAngle:-wheelAngle)
                        .light(light).overlay(overlay).renderInto(ms, vb);
                // 渲染轴连接器
                shaft1.translate(-0.5f, 0.25f, i*2.3125f - 0.5f).center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light).overlay(overlay).renderInto(ms,vb);
                // Each shaft block is shifted by -0.5 in X and Z so that its centre, not its
                // corner, lands on the target point, and it is spun about its own centre. For i =
                // 1 this block spans z 0.375 to 1.375, centred on 0.875; shaft1 above is centred
                // on z = ±2.3125 in the same way.
                shaft2.translate(-0.5f, 0.25f, i*0.875f - 0.5f).center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light).overlay(overlay).renderInto(ms,vb);
                // Centred on z = ±2.6875, just outside shaft1, and spun about X because it lies
                // along X.
                shaft3.translate(-0.5f, 0.25f, i*2.6875f - 0.5f).center()
                        .rotateXDegrees(wheelAngle).uncenter()
                        .light(light).overlay(overlay).renderInto(ms,vb);
            }
        }

    }

    /**
     * Extra-large variant: parts are raised to 1.25, side wheel sets sit at z = ±2.25, and a row
     * of six drive shafts along Z replaces the per-side Z shafts.
     */
    public static class TripleAxleExtraLargeLong extends TripleAxleLongRenderer
    {
        @Override
        public void render(boolean forwards,float wheelAngle,float partialTick,PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {
            // Outer render runs first, as in the large variant.
            super.render(forwards,wheelAngle,partialTick,ms, buffers, light, overlay, inContraption);
            VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());

            // Fetched once and drawn once for each sign of i below.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            var shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            // shaft1 lies along Z and is drawn six times in the drive-shaft loop; shaft2 lies
            // along X and is drawn once per side.
            var shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

            // Same belt sprite span as in the large variant.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // 履带纹理随车轮角度滚动
            float scroll = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);
            // Same scroll treatment as the large variant, applied to this variant's belt model.
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * .5f;
            // Same layout as the large set with mostly larger values, shared by both rod sides:
            // right-hand models for side 0, left-hand for side 1.
            RodCalculations.WalschaertsParameters walschaertsParameters = new RodCalculations.WalschaertsParameters(
                    2.0f, 0.6875f, 0.25f,
                    2.0f, 0.6875f, 0.25f,
                    0.375f, 3.4375f, 1.875f,
                    1.0625f, 0.1875f, 0.875f,
                    0.4375f, 0.3125f, 0.5625f,
                    3.4375f, 1.25f, 0
            );
            // Belt scroll follows the signed wheel angle, as in the large variant.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6P_BELTS, Blocks.f_50016_.m_49966_())
                    .scale(0.998046875f)
                    .rotateYDegrees(forwards?0:180).light(light).overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll)
                    .renderInto(ms, vb);
            // The frame uses the same scale and Y flip as the belt, so the two stay aligned.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6L_FRAME,
                            Blocks.f_50016_.m_49966_())
                    .scale(0.998046875f)
                    .rotateYDegrees(forwards?0:180).light(light).overlay(overlay)
                    .renderInto(ms, vb);

            // Raised 1.25 to match this variant's side wheel sets.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND,
                            Blocks.f_50016_.m_49966_())
                    .translate(0,1.25f,0)
                    .rotateYDegrees(forwards?0:180).rotateXDegrees(forwards?wheelAngle:-wheelAngle)
                    .light(light).overlay(overlay)
                    .renderInto(ms, vb);
            // 渲染长摇杆组件
            for (int side = 0; side < 2; side++) {
                // 创建渲染结果对象
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(
                        side, light, overlay,
                        wheelAngle, forwards, ms, vb,walschaertsParameters
                );
                // 连杆（靠近轴的短连杆）
                RodRenderer.renderConnectingRod(
                        CachedBuffers.partial(
                                side == 0 ? BogiePartials.EXTRA_LARGE_6L_R_C_ROD : BogiePartials.EXTRA_LARGE_6L_L_C_ROD,
                                Blocks.f_50016_.m_49966_()
                        ), results);

                // 主摇杆（前后延伸的长摇杆）
                RodRenderer.renderMainRod(
                        CachedBuffers.partial(
                                side == 0? BogiePartials.EXTRA_LARGE_6LW_R_M_ROD : BogiePartials.EXTRA_LARGE_6LW_L_M_ROD,
                                Blocks.f_50016_.m_49966_()
                        ), results);

                // 活塞杆（连接活塞头的短杆）
                RodRenderer.renderPistonRod(
                        CachedBuffers.partial(
                                side == 0? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS,
                                Blocks.f_50016_.m_49966_()
                        ), results);
            }
            // 绘制侧面轮
            for(int i : Iterate.positiveAndNegative)
            {
                // With i = 1 the wheel set sits at z = 2.25, and with i = -1 at z = -2.25.
                wheels.translate(0, 1.25f, i*2.25f).rotateYDegrees(forwards?0:180).rotateXDegrees(forwards?wheelAngle:-wheelAngle)
                        .light(light).overlay(overlay).renderInto(ms, vb);
                // For i = 1, after the -0.5 offset the block spans z 2.75 to 3.75, centred on
                // 3.25, and it spins about X.
                shaft2.translate(-0.5f, 0.25f, i*3.25f - 0.5f).center()
                        .rotateXDegrees(wheelAngle).uncenter()
                        .light(light).overlay(overlay).renderInto(ms,vb);
            }
            // 绘制传动轴
            for(int i=-1;i<5;i++)
            {
                // i runs from -1 to 4, giving six shafts spaced 1.125 apart, since i*0.125f + i
                // equals 1.125i. The block corner goes to z = 1.125i - 2.1875, so the centres run
                // from -2.8125 at i = -1 to 2.8125 at i = 4, symmetric about the bogie centre, and
                // each shaft spins about Z.
                shaft1.translate(-0.5, 0.25f, i*0.125f+i - 2.1875).center()
                        .rotateZDegrees(wheelAngle).uncenter()
                        .light(light).overlay(overlay).renderInto(ms,vb);
            }
        }

    }
}
