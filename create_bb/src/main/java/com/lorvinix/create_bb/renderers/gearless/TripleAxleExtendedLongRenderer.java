/*
 * Draws three-axle bogies with outside rod gear in two sizes, both into the solid render layer and
 * posed by the direction flag and the wheel angle. The outer render draws nothing. Each nested
 * class scrolls the belt texture from the wheel angle, draws the belts and frame, and draws one
 * semi-blind wheel set at Z = 0. It then passes each side's rod models and its own linkage
 * dimensions to RodRenderer, and places the two plain wheel sets and the shafts. The plain wheels
 * and some shafts are shifted along Z by dir, whose sign follows the direction flag, so the
 * wheelbase sits off centre and moves to the other end when reversed. The extra large class raises
 * the wheels to Y = 1.25 and draws a fixed, symmetric row of six Z-axis shafts.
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

public class TripleAxleExtendedLongRenderer extends BlocksBogiesBogieRenderer {
    @Override
    public void render(boolean forwards, float wheelRotation, float partialTick, PoseStack ms, MultiBufferSource bufferSource,
                       int light, int overlay, boolean inContraption) {
    }

    /**
     * Large size: semi-blind wheels at Z = 0, and plain wheels at 2.375 and -1.6875 when forwards,
     * at wheel height Y = 1.
     */
    public static class TripleAxleLargeExtendedLong extends TripleAxleExtendedLongRenderer {
        @Override
        public void render(boolean forwards, float wheelRotation, float partialTick, PoseStack ms,
                           MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelRotation, partialTick, ms, bufferSource, light, overlay, inContraption);

            // Every part in this method goes into this one solid-layer buffer.
            VertexConsumer vb = bufferSource.getBuffer(RenderType.solid());

            // One plain wheel-set model, drawn once per side with the dir shift.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.AIR.defaultBlockState());

            // Each of these shaft buffers is drawn once per side in the loop below; the odd end
            // shaft gets its own buffer.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.X));


            // Height of the belt sprite in texture V units, read from the sprite shift's target.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().getV1() - AllSpriteShifts.BOGEY_BELT.getTarget().getV0();
            // The angle's sign follows direction; with forwards and wheelRotation 200 this gives
            // 1.0908, which the next line cuts to 0.0908.
            float movement = 0.0054541538f * (forwards ? wheelRotation : -wheelRotation);
            // Keeps the fractional part in [0, 1) for either sign, since Mth.floor rounds toward
            // negative infinity.
            movement -= Mth.floor(movement);
            // Scaling by half the sprite height keeps the final scroll offset in [0,
            // spriteSize/2).
            movement *= spriteSize * .5f;

            // Linkage dimensions for this size, mostly in sixteenths of a block; the last argument
            // is 0 here, while the sextuple large renderer passes 14/16.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    24f / 16, 9f / 16, 3f / 16,
                    24f / 16, 9f / 16, 3f / 16,
                    4f / 16, 42f / 16, 24f / 16, 1, 3f / 16,
                    13f / 16f, 6f / 16, 6f / 16, 7f / 16, 42f / 16, 1, 0);
            SuperByteBuffer belts;
            SuperByteBuffer frame;
            // Belt and frame models chosen for this size; both take the same near-unit scale and
            // the 180° Y flip when not forwards.
            belts = CachedBuffers.partial(BogiePartials.LARGE_6LEW_BELTS, Blocks.AIR.defaultBlockState());

            // The belts alone get the scrolling texture offset.
            belts.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, movement)
                    .renderInto(ms, vb);

            frame = CachedBuffers.partial(BogiePartials.LARGE_6LE_FRAME, Blocks.AIR.defaultBlockState());

            frame.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Centre wheel set at Z = 0, built and drawn inline; because it lies on the flip axis,
            // only its model orientation and spin depend on direction.
            CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.AIR.defaultBlockState())
                    .translate(0, 1, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Side 0 uses right-hand rod models and side 1 left-hand ones; each side gets its own
            // RenderingResults from the shared params, and the three rod calls read it.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, light, overlay, wheelRotation, forwards, ms, vb, params);
                // The connecting rod comes from the 6LE models and the main rod from the 6LW
                // models, paired with the gearless piston rod.
                SuperByteBuffer connectingRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LE_R_C_ROD : BogiePartials.LARGE_6LE_L_C_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer mainRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_6LW_R_M_ROD : BogiePartials.LARGE_6LW_L_M_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer pistonRod = CachedBuffers.partial(side == 0 ? BogiePartials.LARGE_R_P_ROD_GEARLESS : BogiePartials.LARGE_L_P_ROD_GEARLESS, Blocks.AIR.defaultBlockState());
                RodRenderer.renderConnectingRod(connectingRod, results);
                RodRenderer.renderMainRod(mainRod, results);
                RodRenderer.renderPistonRod(pistonRod, results);
            }


            // dir is ±0.34375. It moves the outer wheels and shafts toward one end, and that end
            // swaps with orientation. When forwards, the wheels land at 2.03125 + 0.34375 = 2.375
            // and -2.03125 + 0.34375 = -1.6875.
            float dir = forwards ? 0.625f - 0.28125f : -0.625f + 0.28125f;
            // Iterate.positiveAndNegative gives 1 and -1, so each draw in the loop happens once on
            // each side of the centre.
            for (int side : Iterate.positiveAndNegative) {
                // The 180° Y flip together with the negated X angle keeps the world-space spin the
                // same for both directions.
                wheels.translate(0, 1, side * 2.03125f + dir)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);


                // With dir applied, when forwards this gives 3.0 and -2.3125.
                shaft1.translate(-0.5f, 0.25f, side * 2.65625f - 0.5f + dir)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);

                // This pair is not shifted by dir, so it stays at ±0.875 on either side of the
                // centre wheels whatever the direction.
                shaft2.translate(-0.5f, 0.25f, side * 0.875f - 0.5f)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);

                // This shaft lies along X and spins about X; when forwards it sits at 3.375 and
                // -2.6875.
                shaft3.translate(-0.5f, 0.25f, side * 3.03125f - 0.5f + dir)
                        .center()
                        .rotateXDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);
            }

            // A single extra shaft at +1.75 when forwards and -1.75 otherwise, so it follows
            // the same end as dir.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z)).translate(-0.5f, 0.25f, (forwards ? 1.75f : -1.75f) -0.5f)
                    .center()
                    .rotateZDegrees(wheelRotation)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
        }
    }

    /**
     * Extra large size: larger wheel, belt, frame and rod models, wheels raised to Y = 1.25, and
     * its own linkage dimensions and offsets.
     */
    public static class TripleAxleExtraLargeExtendedLong extends TripleAxleExtendedLongRenderer {
        @Override
        public void render(boolean forwards, float wheelRotation, float partialTick, PoseStack ms,
                           MultiBufferSource bufferSource, int light, int overlay, boolean inContraption) {
            super.render(forwards, wheelRotation, partialTick, ms, bufferSource, light, overlay, inContraption);

            // Every part in this method goes into this one solid-layer buffer.
            VertexConsumer vb = bufferSource.getBuffer(RenderType.solid());

            // One plain wheel-set model, drawn once per side with the dir shift.
            SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.AIR.defaultBlockState());

            // shaft1 lies along Z and is drawn six times in the row loop; shaft2 lies along X and
            // is drawn once per side.
            SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
            SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.X));

            // Same belt scroll steps as the large size: the offset ends in [0, spriteSize/2); for
            // example, with reversed travel and wheelRotation 100, -0.545 becomes 0.455 before
            // scaling.
            float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().getV1() - AllSpriteShifts.BOGEY_BELT.getTarget().getV0();
            float movement = 0.0054541538f * (forwards ? wheelRotation : -wheelRotation);
            movement -= Mth.floor(movement);
            movement *= spriteSize * .5f;

            // Linkage dimensions for this size, mostly as sixteenths of a block; the 1.0625 and
            // 1.25 entries are written directly, and the last argument is 0.
            RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(
                    32f / 16, 11f / 16, 4f / 16,
                    32f / 16, 11f / 16, 4f / 16,
                    6f / 16, 55f / 16, 30f / 16, 1.0625f, 3f / 16,
                    14f / 16f, 7f / 16, 5f / 16, 9f / 16, 55f / 16, 1.25f, 0);
            SuperByteBuffer belts;
            SuperByteBuffer frame;
            // Belt and frame models for this size, given the same near-unit scale and the 180°
            // flip when not forwards.
            belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LEW_BELTS, Blocks.AIR.defaultBlockState());

            belts.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, movement)
                    .renderInto(ms, vb);

            frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_6LE_FRAME, Blocks.AIR.defaultBlockState());

            frame.scale(.9980469f)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Centre semi-blind wheels at Z = 0, raised to Y = 1.25 to match the plain wheels
            // drawn below.
            CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS_SEMI_BLIND, Blocks.AIR.defaultBlockState())
                    .translate(0, 1.25f, 0)
                    .rotateYDegrees(forwards ? 0 : 180)
                    .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);

            // Side 0 takes the right-hand rod models and side 1 the left-hand ones, all from the
            // extra large set; each side builds its own RenderingResults from the same params.
            for (int side = 0; side < 2; side++) {
                RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, light, overlay, wheelRotation, forwards, ms, vb, params);
                SuperByteBuffer connectingRod = CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LE_R_C_ROD : BogiePartials.EXTRA_LARGE_6LE_L_C_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer mainRod = CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_6LW_R_M_ROD : BogiePartials.EXTRA_LARGE_6LW_L_M_ROD, Blocks.AIR.defaultBlockState());
                SuperByteBuffer pistonRod = CachedBuffers.partial(side == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_GEARLESS : BogiePartials.EXTRA_LARGE_L_P_ROD_GEARLESS, Blocks.AIR.defaultBlockState());
                RodRenderer.renderConnectingRod(connectingRod, results);
                RodRenderer.renderMainRod(mainRod, results);
                RodRenderer.renderPistonRod(pistonRod, results);
            }

            // dir is ±0.59375. When forwards, the wheels land at 3.4375 and -2.25 and the X shafts
            // at 4.4375 and -3.25; the other orientation mirrors these.
            float dir = forwards ? 0.953125f - 0.359375f : -0.953125f + 0.359375f;
            for (int side : Iterate.positiveAndNegative) {
                // The wheels sit at Y = 1.25, and their spin follows the same flip-and-negate rule
                // as the large size.
                wheels.translate(0, 1.25f, side * 2.84375f + dir)
                        .rotateYDegrees(forwards ? 0 : 180)
                        .rotateXDegrees(forwards ? wheelRotation : -wheelRotation)
                        .light(light)
                        .overlay(overlay)
                        .renderInto(ms, vb);

                // X-axis shafts shifted by the same dir as the wheels, each one block further out
                // from the centre than the wheel on its side.
                shaft2.translate(-0.5f, 0.25f, side * 3.84375f - 0.5f + dir)
                        .center()
                        .rotateXDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);

            }

            // Six Z-axis shafts for i = -1 to 4, spaced 1.125 apart; the -2.1875 already includes
            // the -0.5 centring, so their centres fall at ±0.5625, ±1.6875 and ±2.8125, symmetric
            // and never moved by dir.
            for (int i = -1; i < 5; i++) {
                // i * 0.125 + i equals 1.125 * i; for i = 2 this gives 2.25 - 2.1875 = 0.0625, a
                // shaft whose centre is at 0.5625.
                shaft1.translate(-0.5f, 0.25f, i * 0.125f + i -2.1875f)
                        .center()
                        .rotateZDegrees(wheelRotation)
                        .uncenter().light(light).overlay(overlay).renderInto(ms, vb);
            }

            // The end shaft sits at +4.0625 when forwards and -4.0625 otherwise.
            CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().setValue(ShaftBlock.AXIS, Direction.Axis.Z)).translate(-0.5f, 0.25f, (forwards ? 4.0625f : -4.0625f) -0.5f)
                    .center()
                    .rotateZDegrees(wheelRotation)
                    .uncenter()
                    .light(light)
                    .overlay(overlay)
                    .renderInto(ms, vb);
        }
    }
}
