/*
 * Draws two six-wheeled bogie variants, a large one and an extra large one, each as a static
 * nested subclass of a base renderer whose own render draws nothing. Each subclass renders, into a
 * single vertex buffer, a scrolling belt, a frame, a central wheelset, left and right rod sets and
 * the outer wheelsets and shafts. The rods come from RodRenderer, fed by a Walschaerts parameter
 * set built per frame. The forwards flag mirrors the whole model through a 180 degree yaw, a
 * negated wheel angle and a sign flip of the axle offset.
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
 * Acts only as the shared parent type of the two nested renderers; the subclasses hold all
 * drawing.
 */
public class TripleAxleExtendedShortRenderer extends BlocksBogiesBogieRenderer {
    /**
     * Empty on purpose for this type, so each subclass's super call adds no geometry.
     */
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
    }

    /**
     * Large variant, with its wheel centres one block above the bogie origin.
     */
    public static class TripleAxleLargeExtendedShort extends TripleAxleExtendedShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110457_());
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Belt texture scroll, derived from the wheel angle and kept within one sprite height
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The wheel angle is negated when running backwards, so the belt scrolls the same way
            // the wheels turn.
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            // After the subtraction above, the value is halved against the sprite height, so 0.4
            // becomes 0.2 times the sprite height.
            scroll = scroll * spriteSize * 0.5F;
            // The eighteen values are passed through unchanged; their meaning is fixed by the
            // constructor's parameter order.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(1.0F, 0.5625F, 0.1875F, 1.0F, 0.5625F, 0.1875F, 0.25F, 1.6875F, 1.125F, 1.0F, 0.1875F, 0.8125F, 0.375F, 0.375F, 0.4375F, 1.6875F, 1.0F, 0.0F);
            // Belts and frame share the same scale and yaw, so the frame stays aligned with its
            // belts in both directions.
            CachedBuffers.partial(BogiePartials.LARGE_6LEW_BELTS, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(poseStack, buffer);
            CachedBuffers.partial(BogiePartials.LARGE_6SE_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).renderInto(poseStack, buffer);
            // The semi-blind central wheelset sits at z 0 and takes the same direction-dependent
            // yaw and spin as the outer wheels.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.0F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, buffer);

            // i 0 selects the right-hand rod partials and i 1 the left-hand ones, and the same
            // RenderingResults feeds all three rod calls for that side.
            for(int i = 0; i < 2; ++i) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, buffer, params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SE_R_C_ROD : BogiePartials.LARGE_6SE_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_M_ROD : BogiePartials.LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            // The offset shifts the outer axles toward the leading end and changes sign with
            // direction, matching the 180 degree yaw.
            float rotateOffset = forwards ? 0.34375F : -0.34375F;

            // With forwards true, side 1 puts the wheels at z 2.03125 + 0.34375 = 2.375 and side
            // -1 at -1.6875, so the pair sits off-centre.
            for(int side : Iterate.positiveAndNegative) {
                wheels.translate(0.0F, 1.0F, side * 2.03125F + rotateOffset).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, buffer);
                // The -0.5 on x and z places the unit block model's centre on the target point,
                // and center and uncenter make the spin turn about that centre.
                shaft1.translate(-0.5F, 0.25F, side * 2.65625F - 0.5F + rotateOffset).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
                shaft2.translate(-0.5F, 0.25F, side * 0.875F - 0.5F).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
                // This shaft lies along X, so it spins about X, unlike the Z-axis shafts above.
                shaft3.translate(-0.5F, 0.25F, side * 3.03125F - 0.5F + rotateOffset).center().rotateXDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
            }

            // A single extra Z shaft whose z is +1.75 or -1.75 by direction, minus 0.5 to centre
            // the block model.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z)).translate(-0.5F, 0.25F, (forwards ? 1.75F : -1.75F) - 0.5F).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
        }
    }

    /**
     * Extra large variant, with its wheel centres 1.25 blocks above the bogie origin and wider
     * axle spacing.
     */
    public static class TripleAxleExtraLargeExtendedShort extends TripleAxleExtendedShortRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110457_());
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Belt texture scroll, derived from the wheel angle and kept within one sprite height
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
            scroll -= Mth.m_14143_(scroll);
            scroll = scroll * spriteSize * 0.5F;
            // Same constructor as the large variant, with values sized for the bigger wheels.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(1.5625F, 0.6875F, 0.25F, 1.5625F, 0.6875F, 0.25F, 0.375F, 2.5F, 1.375F, 1.0625F, 0.1875F, 0.875F, 0.4375F, 0.3125F, 0.5625F, 2.5F, 1.25F, 0.0F);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LEW_BELTS, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll).renderInto(poseStack, buffer);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6SE_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).renderInto(poseStack, buffer);
            // Lifted to 1.25 so that it matches the outer wheelsets' height.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.25F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, buffer);

            for(int i = 0; i < 2; ++i) {
                RodRenderer.RenderingResults renderingResults = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, buffer, params);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SE_R_C_ROD : BogiePartials.EXTRA_LARGE_6SE_L_C_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_M_ROD : BogiePartials.EXTRA_LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), renderingResults);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS, Blocks.f_50016_.m_49966_()), renderingResults);
            }

            // Larger than the large variant's offset because the outer axles sit further out.
            float rotateOffset = forwards ? 0.59375F : -0.59375F;

            for(int side : Iterate.positiveAndNegative) {
                // Forwards, side 1 gives z 2.84375 + 0.59375 = 3.4375 and side -1 gives -2.25.
                wheels.translate(0.0F, 1.25F, side * 2.84375F + rotateOffset).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, buffer);
                // Forwards, this X shaft lands at 3.9375 for side 1 and -3.75 for side -1 after
                // the centring shift.
                shaft2.translate(-0.5F, 0.25F, side * 3.84375F - 0.5F + rotateOffset).center().rotateXDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
            }

            // Six Z shafts, one per j from -1 to 4, spaced 1.125 apart.
            for(int j = -1; j < 5; ++j) {
                // z is j * 1.125 - 2.1875, so j -1 gives -3.3125, j 0 gives -2.1875 and j 4 gives
                // 2.3125.
                shaft1.translate(-0.5, 0.25, j * 0.125F + j - 2.1875).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
            }

            // Forwards this shaft lands at 4.0625 - 0.5 = 3.5625; backwards it mirrors to -4.5625.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z)).translate(-0.5F, 0.25F, (forwards ? 4.0625F : -4.0625F) - 0.5F).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, buffer);
        }
    }
}
