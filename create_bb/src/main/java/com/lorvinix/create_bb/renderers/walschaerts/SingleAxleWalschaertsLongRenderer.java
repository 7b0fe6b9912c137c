/*
 * Draws two sizes of a single-axle bogie with Walschaerts valve gear. Each nested renderer draws a
 * frame, scrolling belts, wheels, an eccentric crank, shaft blocks and both sides' rod sets into
 * one vertex consumer taken from the buffer source. The wheel angle drives every moving part: it
 * rotates the wheels, crank and shafts directly and sets the belt texture scroll. It is also
 * passed, with a fixed parameter set, to RodRenderer, which places each rod piece. The forwards
 * flag turns the frame, wheels and crank by 180 degrees and flips the sign of the wheel rotation,
 * while the belts and shafts ignore it.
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
 * Base type whose render draws nothing; the two nested subclasses call it first and then do all of
 * the drawing themselves.
 */
public class SingleAxleWalschaertsLongRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
    }

    /**
     * Large variant: wheels centred one block up, the LARGE_ partials and their matching rod
     * geometry.
     */
    public static class SingleAxleLargeWalschaertsLong extends SingleAxleWalschaertsLongRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            // Every part below writes into this one consumer, so all of them share the same render
            // type.
            VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110457_());
            // Two shaft buffers, one built with its axis along Z and one along X, reused by the
            // shaft loops below.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            // Span of the belt's target sprite between two of its texture coordinates; the scroll
            // offset ends up as a fraction of half this span.
            float size = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // Belt scroll grows linearly with wheel angle. For a wheelAngle of 180 this first step
            // gives about 0.9817, which is then reduced by the Mth result and multiplied by size
            // times 0.5.
            float offset = 0.0054541538F * wheelAngle;
            offset -= Mth.m_14143_(offset);
            offset = offset * size * 0.5F;
            // Eighteen fixed geometry values for the large size, shared by every rod call in the
            // loop below through the RenderingResults object.
            RodCalculations.WalschaertsParameters parameters = new RodCalculations.WalschaertsParameters(1.0F, 0.5625F, 0.1875F, 1.0F, 0.5625F, 0.1875F, 0.25F, 1.6875F, 1.125F, 1.0F, 0.1875F, 0.8125F, 0.375F, 0.375F, 0.4375F, 1.6875F, 1.0F, 0.0F);
            // The frame is scaled by 0.9980469, just under full size, and turned 180 degrees when
            // not forwards so that its orientation follows the flag.
            CachedBuffers.partial(BogiePartials.LARGE_2LW_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).renderInto(poseStack, vb);
            // The belts get the same scale but no forwards rotation; only their texture moves, by
            // the offset computed above.
            CachedBuffers.partial(BogiePartials.LARGE_2P_BELTS, Blocks.f_50016_.m_49966_()).scale(0.9980469F).light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, offset).renderInto(poseStack, vb);
            // The wheels are raised one block, turned with the frame, then spun about X. The angle
            // is negated when reversed because the 180 degree Y turn flips the X axis, so the
            // wheels keep the same world-space spin either way.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.0F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, vb);
            // The eccentric crank uses the identical transform chain, so it stays locked to the
            // wheel rotation.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.0F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, vb);

            // Two Z-axis shafts spin about Z by the raw wheel angle, placed at z offsets 0 and -1
            // for i of 0 and 1.
            for(int i : Iterate.zeroAndOne) {
                shaft1.translate(-0.5F, 0.25F, i * -1).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, vb);
            }

            // Two X-axis shafts spin about X; j of 1 and -1 gives z offsets of -1.5 and 0.5. The
            // center and uncenter calls make each turn happen about the block's middle rather than
            // its corner.
            for(int j : Iterate.positiveAndNegative) {
                shaft2.translate(-0.5F, 0.25F, j * -1 - 0.5F).center().rotateXDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, vb);
            }

            // One pass per side: i is 0 for the R_ partials and 1 for the L_ partials. RodRenderer
            // receives i through RenderingResults, together with the angle, direction, pose stack,
            // consumer and parameters.
            for(int i = 0; i < 2; ++i) {
                RodRenderer.RenderingResults result = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, vb, parameters);
                // Every rod piece of one side receives the same result object; the two sides run
                // the same list of calls and differ only in which partial i selects.
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_2LW_R_C_ROD : BogiePartials.LARGE_2LW_L_C_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_M_ROD : BogiePartials.LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_E_ROD : BogiePartials.LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_6SW_R_R_ROD : BogiePartials.LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderUnionLink(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderValveStem(CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), result);
            }

        }
    }

    /**
     * Extra-large variant with the same structure as the large one, using EXTRA_LARGE_ partials,
     * wheels raised 1.25 blocks and its own parameter set.
     */
    public static class SingleAxleExtraLargeWalschaertsLong extends SingleAxleWalschaertsLongRenderer {
        @Override
        public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelAngle, partialTick, poseStack, bufferSource, light, overlay, inContraption);
            VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110457_());
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
            float size = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
            // The same belt scroll factor per degree of wheel angle as the large variant, scaled
            // here by this sprite span.
            float offset = 0.0054541538F * wheelAngle;
            offset -= Mth.m_14143_(offset);
            offset = offset * size * 0.5F;
            // Larger geometry values, for example 1.5625 where the large set has 1.0 and 2.5 where
            // it has 1.6875; the last value stays 0.0 in both sets.
            RodCalculations.WalschaertsParameters parameters = new RodCalculations.WalschaertsParameters(1.5625F, 0.6875F, 0.25F, 1.5625F, 0.6875F, 0.25F, 0.375F, 2.5F, 1.375F, 1.0625F, 0.1875F, 0.875F, 0.4375F, 0.3125F, 0.5625F, 2.5F, 1.25F, 0.0F);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_2LW_FRAME, Blocks.f_50016_.m_49966_()).scale(0.9980469F).rotateYDegrees(forwards ? 0.0F : 180.0F).light(light).overlay(overlay).renderInto(poseStack, vb);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_2P_BELTS, Blocks.f_50016_.m_49966_()).scale(0.9980469F).light(light).overlay(overlay).shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, offset).renderInto(poseStack, vb);
            // The larger wheels pivot 1.25 blocks up instead of 1.0, and the crank on the next
            // line uses the same lift so the two stay aligned.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.25F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, vb);
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_()).translate(0.0F, 1.25F, 0.0F).rotateYDegrees(forwards ? 0.0F : 180.0F).rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay).renderInto(poseStack, vb);

            // Shaft placement is identical to the large variant and is not scaled to the larger
            // wheels.
            for(int i : Iterate.zeroAndOne) {
                shaft1.translate(-0.5F, 0.25F, i * -1).center().rotateZDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, vb);
            }

            for(int j : Iterate.positiveAndNegative) {
                shaft2.translate(-0.5F, 0.25F, j * -1 - 0.5F).center().rotateXDegrees(wheelAngle).uncenter().light(light).overlay(overlay).renderInto(poseStack, vb);
            }

            // Same per-side loop as the large variant, but here the radius rod is drawn before the
            // expansion link and the union link after the combination lever.
            for(int i = 0; i < 2; ++i) {
                RodRenderer.RenderingResults result = new RodRenderer.RenderingResults(i, light, overlay, wheelAngle, forwards, poseStack, vb, parameters);
                RodRenderer.renderConnectingRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_2LW_R_C_ROD : BogiePartials.EXTRA_LARGE_2LW_L_C_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderMainRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_M_ROD : BogiePartials.EXTRA_LARGE_6SW_L_M_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderPistonRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderRadiusRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_R_ROD : BogiePartials.EXTRA_LARGE_6SW_L_R_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderExpansionLink(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderEccentricRod(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_6SW_R_E_ROD : BogiePartials.EXTRA_LARGE_6SW_L_E_ROD, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderCombinationLever(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderUnionLink(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), result);
                RodRenderer.renderValveStem(CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), result);
            }

        }
    }
}
