/*
 * Draws a bogie with six wheel sets and outside rod gear into the solid render layer, posed by the
 * direction flag and the current wheel angle. The outer class's render draws nothing. The nested
 * class does all the work in one pass: it scrolls the belt texture from the wheel angle, draws the
 * belts and frame, and hands each side's rod models to RodRenderer with one shared set of linkage
 * dimensions. It then places mirrored pairs of wheels and shafts at positive and negative Z
 * offsets. Every part gets the light and overlay values passed in, and neither class holds any
 * fields.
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

public class SextupleAxleShortRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean forwards, float wheelRotation, float partialTick, PoseStack ms, MultiBufferSource bufferSource,
                       int light, int overlay, boolean inContraption) {
    }

    /**
     * Large-wheel variant whose six axles sit 1.75 apart at Z = ±0.875, ±2.625 and ±4.375, with
     * blind wheels innermost, semi-blind in the middle and plain wheels outermost.
     */
    public static class SextuplesAxleLargeShort extends SextupleAxleShortRenderer {
        @Override
        public void render(boolean forwards, float wheelRotation, float partialTick, PoseStack ms,
                           MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelRotation, partialTick, ms, bufferSource, light, overlay, inContraption);
            // Every part drawn by this method goes into this one solid-layer buffer.
            VertexConsumer vb = bufferSource.getBuffer(RenderType.solid());

            // Four shaft block models: three lie along Z and one along X; each is drawn once per
            // side in the second loop.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.X));
            SuperByteBuffer shaft4 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));

            // Three wheel-set models, each drawn twice, once on each side of the centre.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.AIR.defaultBlockState());
            SuperByteBuffer blindWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_BLIND, Blocks.AIR.defaultBlockState());
            SuperByteBuffer semiBlindWheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.AIR.defaultBlockState());

            // Height of the belt sprite in texture V units, read from the sprite shift's target.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().getV1() - AllSpriteShifts.BOGEY_BELT.getTarget().getV0();
            // Turns the wheel angle into a belt offset, negated when not forwards to match the
            // negated wheel spin below.
            float movement = 0.0054541538f * (forwards ? wheelRotation : -wheelRotation);
            // Keeps only the fractional part, in [0, 1) for either sign: 0.545 stays 0.545, while
            // -0.545 becomes 0.455 because Mth.floor rounds toward negative infinity.
            movement -= Mth.floor(movement);
            // Scaling by half the sprite height keeps the final scroll offset in [0,
            // spriteSize/2).
            movement *= spriteSize * .5f;

            // Fixed linkage dimensions, mostly written as sixteenths of a block, shared by both
            // sides' rod rendering; their meaning is fixed by the WalschaertsParameters
            // constructor's argument order.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    53f / 16, 9f / 16, 3f / 16,
                    53f / 16, 9f / 16, 3f / 16,
                    4f / 16, 88f / 16, 41f / 16, 1, 3f / 16,
                    13f / 16f, 6f / 16, 6f / 16, 7f / 16, 88f / 16, 1, 14f / 16);
            SuperByteBuffer belts;
            SuperByteBuffer frame;
            belts = CachedBuffers.partial(BogiePartials.LARGE_12LW_BELTS, Blocks.AIR.defaultBlockState());

            // Scaled just under full size and turned 180° about Y when not forwards, so the belt
            // model faces the other way; the scroll offset then slides its texture.
            belts.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, movement)
                    .renderInto(ms, vb);

            frame = CachedBuffers.partial(BogiePartials.LARGE_12S_FRAME, Blocks.AIR.defaultBlockState());

            // The frame takes the same scale and flip as the belts but has no texture scroll.
            frame.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Side 0 takes the right-hand rod models and side 1 the left-hand ones; each side
            // builds its own RenderingResults from the same params, and all three rod calls read
            // that object.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, light, overlay, wheelRotation, forwards, ms, vb, params);
                SuperByteBuffer connectingRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_12S_R_C_ROD : BogiePartials.LARGE_12S_L_C_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer mainRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_12SW_R_M_ROD : BogiePartials.LARGE_12SW_L_M_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer pistonRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.AIR.defaultBlockState());
                RodRenderer.renderConnectingRod(connectingRod, results);
                RodRenderer.renderMainRod(mainRod, results);
                RodRenderer.renderPistonRod(pistonRod, results);
            }

            // Iterate.positiveAndNegative gives 1 and -1, so each draw below happens once on each
            // side of the centre, with fresh transforms applied to the reused buffers on each
            // pass.
            for (int side : Iterate.positiveAndNegative) {

                // The 180° Y turn mirrors the model, and negating the X angle cancels the axis
                // flip this causes, so for a given wheelRotation the wheels spin the same way in
                // world space in either direction.
                wheels.translate(0, 1, side * 4.375f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                semiBlindWheels.translate(0, 1, side * 2.625f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                blindWheels
                        .translate(0, 1, side * 0.875f)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // Block models span 0 to 1, so the -0.5 on X and Z centres the shaft on its point,
                // and center/uncenter make it spin about its own middle; this pair sits at Z = ±5,
                // past the outer wheels.
                shaft2.translate(-0.5f, 0.25f, side * 5 - 0.5f)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);

                // Lies along X and spins about X, at Z = ±5.375.
                shaft3.translate(-.5f, 0.25f, side * 5.375f - 0.5f)
                        .center()
                        .rotateXDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);

                // At Z = ±3.5, midway between the 2.625 and 4.375 axles.
                shaft1.translate(-.5f, 0.25f, side * 3.5f - 0.5f)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);


                // At Z = ±1.75, midway between the 0.875 and 2.625 axles.
                shaft4.translate(-.5f, 0.25f, side * 1.75f - 0.5f)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);


            }
        }
    }


}
