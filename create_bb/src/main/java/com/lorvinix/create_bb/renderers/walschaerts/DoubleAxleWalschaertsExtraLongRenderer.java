/*
 * Draws two sizes of a double-axle bogie with Walschaerts valve gear, each as a nested subclass
 * whose render call builds the whole model from cached partial models. Each render fetches one
 * vertex consumer and pushes every part into it with the given light and overlay, in this order:
 * belts with a texture scroll taken from wheelAngle, the frame, the eccentric crank, each side's
 * set of rods, then the wheels and drive shafts. The forwards flag turns the model by a 180 degree
 * yaw and negates the wheel angle on the parts that turn with it. The rod geometry comes from a
 * WalschaertsParameters value that is fixed per size. That value is handed to RodRenderer together
 * with the side index and pose stack.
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

public class DoubleAxleWalschaertsExtraLongRenderer extends BlocksBogiesBogieRenderer
{
	/**
	 * Draws nothing, so the super calls in both subclasses add no geometry of their own.
	 */
	@Override
	public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption) {}

	/**
	 * Smaller variant: wheel sets centred at height 1 and z ±0.875, with two pairs of shafts.
	 */
	public static class DoubleAxleLargeWalschaertsExtraLong extends DoubleAxleWalschaertsExtraLongRenderer
	{
		@Override
		public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption)
		{
			super.render(forwards, wheelAngle, partialTick, ms, buffers, light, overlay, inContraption);

			// One consumer is fetched and shared by every part below, so all of them go into the
			// same render layer.
			VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());
			// The wheel and shaft buffers are fetched once and reused for both sides in the loop
			// at the end.
			SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
			SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

			// Belt texture scroll offset derived from the wheel rotation
			float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
			// The angle is negated when facing backwards, so the belt scroll runs the other way
			// for the mirrored model; for example, wheelAngle 300 gives 300 × 0.0054541538 ≈ 1.636
			// at this step.
			float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
			// The Mth result is subtracted, and the remainder is then scaled by half the belt
			// sprite's extent, taken from the difference of two of its target coordinates.
			scroll -= Mth.m_14143_(scroll);
			scroll = scroll * spriteSize * 0.5f;
			// Eighteen fixed geometry values for this size, consumed by RodRenderer; the last one,
			// -0.875, has the same magnitude as the z offset of the eccentric crank and wheels
			// below.
			RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(1,0.5625f,0.1875f,1,0.5625f,0.1875f,0.25f,
					1.75f,1.1875f,1,0.1875f,0.8125f,0.375f,0.375f,
					0.4375f,2.625f,1,-0.875f);

			SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.LARGE_4P_BELTS, Blocks.f_50016_.m_49966_());
			// The belts and frame are scaled by the same factor and not translated, unlike the
			// crank, wheel and shaft parts.
			belts.scale(0.9980469F);
			// A 180 degree yaw turns the belts to face the other way when not forwards.
			belts.rotateYDegrees(forwards ? 0 : 180);
			belts.light(light);
			belts.overlay(overlay);
			// Applies the wheel-derived offset to the belt sprite, so the belt texture moves as
			// the wheels turn.
			belts.shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll);
			belts.renderInto(ms, vb);

			SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.LARGE_4LEW_FRAME, Blocks.f_50016_.m_49966_());
			frame.scale(0.9980469F);
			frame.rotateYDegrees(forwards ? 0 : 180);
			frame.light(light);
			frame.overlay(overlay);
			frame.renderInto(ms, vb);

			SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());
			// The crank sits on one wheel set: z -0.875 when forwards and +0.875 otherwise,
			// followed by the same yaw and a wheelAngle pitch (negated when backwards), so it
			// turns with the wheels.
			eccentricCrank.translate(0, 1, forwards ? -0.875f : 0.875f);
			eccentricCrank.rotateYDegrees(forwards ? 0 : 180);
			eccentricCrank.rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
			eccentricCrank.light(light);
			eccentricCrank.overlay(overlay);
			eccentricCrank.renderInto(ms, vb);

			// Two passes, one per side: i = 0 picks the R_ partial of each pair and i = 1 picks
			// its L_ counterpart.
			for (int i = 0; i < 2; i++)
			{
				// One RenderingResults per side carries the side index, lighting, angle, facing,
				// pose stack, consumer and params to every RodRenderer call in this pass.
				RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(i,light,overlay,wheelAngle,forwards,ms,vb,params);
				SuperByteBuffer connectingRod = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_4LEW_R_C_ROD : BogiePartials.LARGE_4LEW_L_C_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderConnectingRod(connectingRod, results);

				SuperByteBuffer mainRod = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_4LEW_R_M_ROD : BogiePartials.LARGE_4LEW_L_M_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderMainRod(mainRod, results);

				SuperByteBuffer pistonRod = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_());
				RodRenderer.renderPistonRod(pistonRod, results);

				SuperByteBuffer radiusRod = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_4LEW_R_R_ROD : BogiePartials.LARGE_4LEW_L_R_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderRadiusRod(radiusRod, results);

				SuperByteBuffer expansionLink = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_E_LINK : BogiePartials.LARGE_L_E_LINK, Blocks.f_50016_.m_49966_());
				RodRenderer.renderExpansionLink(expansionLink, results);

				SuperByteBuffer eccentricRod = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_4LEW_R_E_ROD : BogiePartials.LARGE_4LEW_L_E_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderEccentricRod(eccentricRod, results);

				SuperByteBuffer combinationLever = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_C_LEVER : BogiePartials.LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_());
				RodRenderer.renderCombinationLever(combinationLever, results);

				SuperByteBuffer unionLink = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_U_LINK : BogiePartials.LARGE_L_U_LINK, Blocks.f_50016_.m_49966_());
				RodRenderer.renderUnionLink(unionLink, results);

				SuperByteBuffer valveStem = CachedBuffers.partial(i == 0 ? BogiePartials.LARGE_R_V_STEM : BogiePartials.LARGE_L_V_STEM, Blocks.f_50016_.m_49966_());
				RodRenderer.renderValveStem(valveStem, results);
			}

			// side takes the positive and then the negative sign from Iterate, so each wheel set
			// and shaft is drawn twice, once per mirrored position; because the same buffers are
			// reused, each pass applies its own translation and rotations before its renderInto.
			for(int side: Iterate.positiveAndNegative)
			{
				// The wheel sets land at y 1 and z = +0.875 or -0.875, the same offsets the crank
				// uses.
				wheels.translate(0, 1, side * 0.875f);
				wheels.rotateYDegrees(forwards ? 0 : 180);
				wheels.rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
				wheels.light(light);
				wheels.overlay(overlay);
				wheels.renderInto(ms, vb);

				// For example, side 1 gives z = 1.5 - 0.5 = 1.0 and side -1 gives -2.0; the -0.5
				// shifts on x and z work with center/uncenter so the block model spins about its
				// own middle.
				shaft1.translate(-0.5f, 0.25f, side * 1.5f - 0.5f);
				// The shafts turn by the raw wheelAngle about their own axis, without the yaw or
				// the backward negation the wheels get.
				shaft1.center().rotateZDegrees(wheelAngle).uncenter();
				shaft1.light(light);
				shaft1.overlay(overlay);
				shaft1.renderInto(ms, vb);

				// This shaft is built with its axis set to X and turns about X; side 1 places it
				// at z = 1.375 and side -1 at z = -2.375.
				shaft2.translate(-0.5f, 0.25f, side * 1.875f - 0.5f);
				shaft2.center().rotateXDegrees(wheelAngle).uncenter();
				shaft2.light(light);
				shaft2.overlay(overlay);
				shaft2.renderInto(ms, vb);
			}
		}
	}

	/**
	 * Larger variant: same build order, with larger partials, its own parameter set and three
	 * pairs of shafts.
	 */
	public static class DoubleAxleExtraLargeWalschaertsExtraLong extends DoubleAxleWalschaertsExtraLongRenderer
	{
		@Override
		public void render(boolean forwards, float wheelAngle, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay, boolean inContraption)
		{
			super.render(forwards, wheelAngle, partialTick, ms, buffers, light, overlay, inContraption);

			VertexConsumer vb = buffers.m_6299_(RenderType.m_110457_());
			SuperByteBuffer wheels = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_WHEELS, Blocks.f_50016_.m_49966_());
			SuperByteBuffer shaft1 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			SuperByteBuffer shaft2 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.Z));
			SuperByteBuffer shaft3 = CachedBuffers.block(AllBlocks.SHAFT.getDefaultState().m_61124_(ShaftBlock.AXIS, Direction.Axis.X));

			// Belt texture scroll offset derived from the wheel rotation
			float spriteSize = AllSpriteShifts.BOGEY_BELT.getTarget().m_118412_() - AllSpriteShifts.BOGEY_BELT.getTarget().m_118411_();
			float scroll = 0.0054541538F * (forwards ? wheelAngle : -wheelAngle);
			scroll -= Mth.m_14143_(scroll);
			scroll = scroll * spriteSize * 0.5f;
			// This size's eighteen values; the last one, -1.125, has the same magnitude as the
			// crank and wheel z offsets below.
			RodCalculations.WalschaertsParameters params = new RodCalculations.WalschaertsParameters(1.4375f,0.6875f,0.25f,1.4375f,0.6875f,0.25f,0.375f,
					2.4375f,1.4375f,1.0625f,0.1875f,0.875f,0.4375f,0.3125f,
					0.5625f,2.4375f,1.25f,-1.125f);

			SuperByteBuffer belts = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4P_BELTS, Blocks.f_50016_.m_49966_());
			belts.scale(0.9980469F);
			belts.rotateYDegrees(forwards ? 0 : 180);
			belts.light(light);
			belts.overlay(overlay);
			belts.shiftUVScrolling(AllSpriteShifts.BOGEY_BELT, scroll);
			belts.renderInto(ms, vb);

			SuperByteBuffer frame = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_4LEW_FRAME, Blocks.f_50016_.m_49966_());
			frame.scale(0.9980469F);
			frame.rotateYDegrees(forwards ? 0 : 180);
			frame.light(light);
			frame.overlay(overlay);
			frame.renderInto(ms, vb);

			SuperByteBuffer eccentricCrank = CachedBuffers.partial(BogiePartials.EXTRA_LARGE_SHARED_ECCENTRIC_CRANK, Blocks.f_50016_.m_49966_());
			// Raised to y 1.25 and moved to z -1.125 forwards or +1.125 backwards, so it sits on
			// the larger wheel set.
			eccentricCrank.translate(0, 1.25f, forwards ? -1.125f : 1.125f);
			eccentricCrank.rotateYDegrees(forwards ? 0 : 180);
			eccentricCrank.rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
			eccentricCrank.light(light);
			eccentricCrank.overlay(overlay);
			eccentricCrank.renderInto(ms, vb);

			// Same side loop as the smaller variant, using the EXTRA_LARGE partials with the
			// parameters above.
			for (int i = 0; i < 2; i++)
			{
				RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(i,light,overlay,wheelAngle,forwards,ms,vb,params);
				SuperByteBuffer connectingRod = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_4LEW_R_C_ROD : BogiePartials.EXTRA_LARGE_4LEW_L_C_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderConnectingRod(connectingRod, results);

				SuperByteBuffer mainRod = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_4LEW_R_M_ROD : BogiePartials.EXTRA_LARGE_4LEW_L_M_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderMainRod(mainRod, results);

				SuperByteBuffer pistonRod = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_P_ROD_WALSCHAERTS : BogiePartials.EXTRA_LARGE_L_P_ROD_WALSCHAERTS, Blocks.f_50016_.m_49966_());
				RodRenderer.renderPistonRod(pistonRod, results);

				SuperByteBuffer radiusRod = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_4LEW_R_R_ROD : BogiePartials.EXTRA_LARGE_4LEW_L_R_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderRadiusRod(radiusRod, results);

				SuperByteBuffer expansionLink = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_E_LINK : BogiePartials.EXTRA_LARGE_L_E_LINK, Blocks.f_50016_.m_49966_());
				RodRenderer.renderExpansionLink(expansionLink, results);

				SuperByteBuffer eccentricRod = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_4LEW_R_E_ROD : BogiePartials.EXTRA_LARGE_4LEW_L_E_ROD, Blocks.f_50016_.m_49966_());
				RodRenderer.renderEccentricRod(eccentricRod, results);

				SuperByteBuffer combinationLever = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_C_LEVER : BogiePartials.EXTRA_LARGE_L_C_LEVER, Blocks.f_50016_.m_49966_());
				RodRenderer.renderCombinationLever(combinationLever, results);

				SuperByteBuffer unionLink = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_U_LINK : BogiePartials.EXTRA_LARGE_L_U_LINK, Blocks.f_50016_.m_49966_());
				RodRenderer.renderUnionLink(unionLink, results);

				SuperByteBuffer valveStem = CachedBuffers.partial(i == 0 ? BogiePartials.EXTRA_LARGE_R_V_STEM : BogiePartials.EXTRA_LARGE_L_V_STEM, Blocks.f_50016_.m_49966_());
				RodRenderer.renderValveStem(valveStem, results);
			}

			for(int side: Iterate.positiveAndNegative)
			{
				// Wheel sets at y 1.25 and z = +1.125 or -1.125.
				wheels.translate(0, 1.25f, side * 1.125f);
				wheels.rotateYDegrees(forwards ? 0 : 180);
				wheels.rotateXDegrees(forwards ? wheelAngle : -wheelAngle);
				wheels.light(light);
				wheels.overlay(overlay);
				wheels.renderInto(ms, vb);

				// Inner Z-axis shafts: side 1 gives z = 0.5625 - 0.5 = 0.0625 and side -1 gives
				// -1.0625.
				shaft1.translate(-0.5f, 0.25f, side * 0.5625f - 0.5f);
				shaft1.center().rotateZDegrees(wheelAngle).uncenter();
				shaft1.light(light);
				shaft1.overlay(overlay);
				shaft1.renderInto(ms, vb);

				// Outer Z-axis shafts: z = 1.25 for side 1 and -2.25 for side -1.
				shaft2.translate(-0.5f, 0.25f, side * 1.75f - 0.5f);
				shaft2.center().rotateZDegrees(wheelAngle).uncenter();
				shaft2.light(light);
				shaft2.overlay(overlay);
				shaft2.renderInto(ms, vb);

				// The X-axis shaft pair sits furthest out, at z = 1.625 and -2.625, and turns
				// about X.
				shaft3.translate(-0.5f, 0.25f, side * 2.125f - 0.5f);
				shaft3.center().rotateXDegrees(wheelAngle).uncenter();
				shaft3.light(light);
				shaft3.overlay(overlay);
				shaft3.renderInto(ms, vb);
			}
		}
	}
}
