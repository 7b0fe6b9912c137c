/*
 * Draws two long Walschaerts bogie variants, a large one and an extra large one, as nested
 * subclasses. Each render fetches cached partial models and shaft blocks and pushes them all into
 * one vertex consumer. In order it draws the belts, scrolled by an offset taken from the wheel
 * angle, then the frame and an eccentric crank. Next comes a full valve gear per side through
 * RodRenderer, driven by one shared RodCalculations.WalschaertsParameters, and last the wheels and
 * shafts mirrored to both sides. The forwards flag turns the frame, belts, crank and wheels by 180
 * degrees and negates the angle the wheels and crank turn by.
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
 * The base render draws nothing; the two nested classes carry all the geometry and still call it
 * first through super.
 */
public class DoubleAxleWalschaertsLongRenderer extends BlocksBogiesBogieRenderer {

	@Override
	public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer,
		int light, int overlay, boolean inContraption) {
	}

	/**
	 * Large variant: wheels and crank sit one block up at z of plus or minus 0.875, with two
	 * shafts drawn on each side.
	 */
	public static class DoubleAxleLargeWalschaertsLong extends DoubleAxleWalschaertsLongRenderer {

		@Override
		public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer,
						   int light, int overlay, boolean inContraption) {
			super.render(forwards, wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);

			// Every part below renders into this single consumer vb, so all of them share one
			// render type.
			VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());
			// This buffer is fetched once and drawn twice in the side loop, once for each side.
			SuperByteBuffer wheels =
				CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
			SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
														  .m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
														  .m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
			// beltSize is the difference of two values read from the BOGEY_BELT target sprite;
			// spriteSize doubles it, and it only sets how far the belt UVs scroll.
			float beltSize = AllSpriteShifts.BOGEY_BELT.getTarget()
													   .m_118412_()
												   - AllSpriteShifts.BOGEY_BELT.getTarget()
																			   .m_118411_();
			float spriteSize = beltSize * 2;
			// belt scroll follows the wheel rotation
			float scrollX = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);

			// The raw offset has Mth.m_14143_ of itself subtracted; its sign was already set by
			// forwards, so running in reverse scrolls the belts the other way.
			scrollX = (scrollX) - Mth.m_14143_(scrollX);
			// spriteSize * .25 reduces to beltSize / 2, so a beltSize of 0.0625 gives a scale
			// factor of 0.03125.
			scrollX = scrollX * spriteSize * .25f;

			// One parameter set serves both sides' rods; these eighteen positional values are this
			// size's own, and the extra large variant passes a different eighteen.
			RodCalculations.WalschaertsParameters parameters =
				new RodCalculations.WalschaertsParameters(
					1.5f,
					9f / 16f,
					3f / 16f,
					1.5f,
					9f / 16f,
					3f / 16f,
					1f / 4f,
					2.5f,
					1.375f,
					1f,
					3f / 16f,
					13f / 16f,
					6f / 16f,
					6f / 16f,
					1f / 16f + 6f / 16f,
					1.5f + 1f / 8f,
					1f,
					7f / 8f
				);

			SuperByteBuffer largeBelts =
				CachedBuffers.partial(BogiePartials.LARGE_4P_BELTS, Blocks.f_50016_.m_49966_());
			// Scaling by 1022/1024 shrinks the belts by 2/1024 of their size.
			largeBelts.scale(1022f / 1024f);
			// Belts only turn 180 degrees when not forwards; their motion comes from UV scrolling
			// by scrollX, not from rotation.
			largeBelts.rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
					  .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scrollX)
					  .renderInto(ms, vb);

			SuperByteBuffer largeFrame =
				CachedBuffers.partial(BogiePartials.LARGE_4LW_FRAME, Blocks.f_50016_.m_49966_());
			// The frame gets the same slight shrink and facing turn but no animation.
			largeFrame.scale(1022f / 1024f);
			largeFrame.rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
					  .renderInto(ms, vb);

			SuperByteBuffer eccentricCrank =
				CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());

			// The crank sits on one wheel set: forwards gives z 0.875, matching the wheels drawn
			// for side +1, and reverse gives -0.875, matching side -1. It turns by the same signed
			// angle as the wheels.
			eccentricCrank.translate(0, 1, forwards ? .875f : -.875f).rotateYDegrees(forwards ? 0 : 180)
						  .rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay)
						  .renderInto(ms, vb);



			// s 0 selects the R partials and s 1 the L partials; a fresh RenderingResults per side
			// carries s, lighting, angle, direction, pose stack, consumer and the shared
			// parameters into each RodRenderer call.
			for (int s = 0; s < 2; s++) {
				RodRenderer.RenderingResults res = new RodRenderer.RenderingResults(s, light, overlay, wheelAngle, forwards, ms, vb, parameters);
				// Each rod call gets a cached partial fetched for this side plus the same res
				// object.
				RodRenderer.renderConnectingRod(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_4LW_R_C_ROD : BogiePartials.LARGE_4LW_L_C_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderMainRod(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_4LW_R_M_ROD : BogiePartials.LARGE_4LW_L_M_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderPistonRod(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderRadiusRod(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_4LW_R_R_ROD : BogiePartials.LARGE_4LW_L_R_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderExpansionLink(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderEccentricRod(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_4LW_R_E_ROD : BogiePartials.LARGE_4LW_L_E_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderCombinationLever(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderUnionLink(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderValveStem(CachedBuffers.partial(s == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), res);
			}

			// side takes +1 and then -1, mirroring the wheels and shafts across z.
			for (int side : Iterate.positiveAndNegative) {
				// Wheels sit one block up at z of plus or minus 0.875 and turn by the
				// direction-signed wheel angle, like the crank.
				wheels.translate(0, 1, side * .875f)
					  .rotateYDegrees(forwards ? 0 : 180)
					  .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);

				// Translating x and z by -0.5 puts the shaft block's centre at x 0 and z side*1.5,
				// giving z 1.5 and -1.5; center and uncenter make it spin about that centre around
				// Z.
				shaft1.translate(-.5f, 1f / 4f, side * 1.5f - .5f)
					  .center()
					  .rotateZDegrees(wheelAngle)
					  .uncenter()
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);

				// The X-axis shaft is centred at z of plus or minus 1.875 and turns about X; both
				// shafts take wheelAngle unsigned, so forwards does not reverse them.
				shaft2.translate(-.5f, 1f / 4f, side * 1.875f - .5f)
					  .center()
					  .rotateXDegrees(wheelAngle)
					  .uncenter()
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);
			}
		}
	}

	/**
	 * Extra large variant: the same steps with its own partials, wheel height 1.25, wheel z of
	 * plus or minus 9/8, and three shafts per side.
	 */
	public static class DoubleAxleExtraLargeWalschaertsLong extends DoubleAxleWalschaertsLongRenderer {

		@Override
		public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffer,
						   int light, int overlay, boolean inContraption) {
			super.render(forwards, wheelAngle, partialTick, ms, buffer, light, overlay, inContraption);

			VertexConsumer vb = buffer.m_6299_(RenderType.m_110457_());
			SuperByteBuffer wheels =
				CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
			SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
																	.m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			// shaft2 uses the same Z-axis state as shaft1 but is drawn further out along z.
			SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
																	.m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState()
																	.m_61124_(ShaftBlock.AXIS, Direction.Axis.X));
			float beltSize = AllSpriteShifts.BOGEY_BELT.getTarget()
															.m_118412_()
														   - AllSpriteShifts.BOGEY_BELT.getTarget()
																					   .m_118411_();
			float spriteSize = beltSize * 2;
			// belt scroll follows the wheel rotation
			float scrollX = 0.0054541538f * (forwards ? wheelAngle : -wheelAngle);

			scrollX = (scrollX) - Mth.m_14143_(scrollX);
			// As in the large variant, spriteSize * .25 reduces to beltSize / 2.
			scrollX = scrollX * spriteSize * .25f;

			// These values are set separately from the large variant's, for example 2 in place of
			// 1.5 in the first and fourth slots.
			RodCalculations.WalschaertsParameters parameters =
				new RodCalculations.WalschaertsParameters(
					2,
					11f / 16f,
					4f / 16f,
					2,
					11f / 16f,
					4f / 16f,
					3f / 8f,
					29f / 8f,
					33f / 16f,
					17f / 16f,
					3f / 16f,
					14f / 16f,
					7f / 16f,
					5f / 16f,
					9f / 16f,
					2.5f,
					1.25f,
					9f / 8f
				);

			SuperByteBuffer largeBelts =
				CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4P_BELTS, Blocks.f_50016_.m_49966_());
			largeBelts.scale(1022f / 1024f);
			largeBelts.rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
					  .shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scrollX)
					  .renderInto(ms, vb);

			SuperByteBuffer largeFrame =
				CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4LW_FRAME, Blocks.f_50016_.m_49966_());
			largeFrame.scale(1022f / 1024f);
			largeFrame.rotateYDegrees(forwards ? 0 : 180).light(light).overlay(overlay)
					  .renderInto(ms, vb);

			SuperByteBuffer eccentricCrank =
				CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());

			// Crank height 1.25 and z of plus or minus 9/8 match the wheels here, so forwards
			// again puts it on the side +1 wheel set.
			eccentricCrank.translate(0, 1.25f, forwards ? 9f / 8f : -9f / 8f).rotateYDegrees(forwards ? 0 : 180)
						  .rotateXDegrees(forwards ? wheelAngle : -wheelAngle).light(light).overlay(overlay)
						  .renderInto(ms, vb);

			// Same per-side rod sequence as the large variant, drawn from the EXTRA_LARGE
			// partials.
			for (int s = 0; s < 2; s++) {
				RodRenderer.RenderingResults res = new RodRenderer.RenderingResults(s, light, overlay, wheelAngle, forwards, ms, vb, parameters);
				RodRenderer.renderConnectingRod(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_4LW_R_C_ROD : BogiePartials.EXTRA_LARGE_4LW_L_C_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderMainRod(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_4LW_R_M_ROD : BogiePartials.EXTRA_LARGE_4LW_L_M_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderPistonRod(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderRadiusRod(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_4LW_R_R_ROD : BogiePartials.EXTRA_LARGE_4LW_L_R_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderExpansionLink(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderEccentricRod(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_4LW_R_E_ROD : BogiePartials.EXTRA_LARGE_4LW_L_E_ROD, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderCombinationLever(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderUnionLink(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_()), res);
				RodRenderer.renderValveStem(CachedBuffers.partial(s == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_()), res);
			}

			for (int side : Iterate.positiveAndNegative) {
				// Wheels sit at height 1.25 and z of plus or minus 1.125, turned by the signed
				// angle.
				wheels.translate(0, 1.25f, side * 9f / 8f)
					  .rotateYDegrees(forwards ? 0 : 180)
					  .rotateXDegrees(forwards ? wheelAngle : -wheelAngle)
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);

				// The Z-axis shafts are centred at z of plus or minus 9/16 here and 1.75 for
				// shaft2, and all three shafts turn by the unsigned wheelAngle.
				shaft1.translate(-.5f, 1f / 4f, side * 9f / 16f - .5f)
					  .center()
					  .rotateZDegrees(wheelAngle)
					  .uncenter()
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);

				shaft2.translate(-.5f, 1f / 4f, side * 1.75f - .5f)
					  .center()
					  .rotateZDegrees(wheelAngle)
					  .uncenter()
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);

				// The X-axis shaft is the outermost, centred at z of plus or minus 2.125, and
				// spins about X between center and uncenter.
				shaft3.translate(-.5f, 1f / 4f, side * 2.125f - .5f)
					  .center()
					  .rotateXDegrees(wheelAngle)
					  .uncenter()
					  .light(light)
					  .overlay(overlay)
					  .renderInto(ms, vb);
			}
		}
	}
}
