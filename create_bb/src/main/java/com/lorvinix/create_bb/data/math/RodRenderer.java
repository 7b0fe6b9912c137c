package com.lorvinix.create_bb.data.math;

import com.lorvinix.create_bb.data.math.RodCalculations.Joint;
import com.lorvinix.create_bb.data.math.RodCalculations.Linkage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;
import net.createmod.catnip.render.SuperByteBuffer;

/**
 * Poses the rods and the valve gear of one side of a bogie from {@link RodCalculations}. Each
 * {@code visualize} method poses a part of a display; each {@code render} method poses a buffer
 * the same way and draws it.
 *
 * <p>Every part's model has its origin at its first joint. A rod lies along +Z to its second
 * joint; the expansion link and the combination lever stand along +Y towards the die block and
 * the lever's top. The coupling rod, the piston rod and the valve stem only move.
 */
public final class RodRenderer {

    private RodRenderer() {
    }

    /**
     * The gear of one side at one wheel angle. Side 0 is the right, side 1 the left, whose crank
     * leads by a quarter turn. When not forwards, the whole gear is turned 180 degrees about Y and
     * the wheel angle negated, as the wheels are.
     */
    public static class VisualResults {
        private final boolean forwards;
        private final Linkage linkage;

        public VisualResults(int side, float wheelAngle, boolean forwards, RodCalculations.WalschaertsParameters params) {
            this.forwards = forwards;
            // The angle is negated before the lead is added, so side 1 stays 90 degrees ahead in
            // both directions. For example, wheelAngle 30, not forwards, on side 1 gives -30 + 90
            // = 60.
            this.linkage = RodCalculations.calculate(params, (forwards ? wheelAngle : -wheelAngle) + 90 * side);
        }
    }

    /**
     * The gear of one side, with what its parts are drawn with and into.
     */
    public static class RenderingResults extends VisualResults {
        private final int light;
        private final int overlay;
        private final PoseStack poseStack;
        private final VertexConsumer vertexConsumer;

        public RenderingResults(int side, int light, int overlay, float wheelAngle, boolean forwards, PoseStack poseStack,
                                VertexConsumer vertexConsumer, RodCalculations.WalschaertsParameters params) {
            // The linkage is worked out once here; every render call for this side reuses it.
            super(side, wheelAngle, forwards, params);
            this.light = light;
            this.overlay = overlay;
            this.poseStack = poseStack;
            this.vertexConsumer = vertexConsumer;
        }
    }

    public static void visualizeConnectingRod(Affine<?> part, VisualResults results) {
        // The coupling rod rides on the crank pin without turning, so its turn is always 0.
        pose(part, results, results.linkage.crankPin(), 0);
    }

    public static void visualizeMainRod(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        pose(part, results, l.crankPin(), RodCalculations.along(l.crankPin(), l.crosshead()));
    }

    public static void visualizePistonRod(Affine<?> part, VisualResults results) {
        pose(part, results, results.linkage.crosshead(), 0);
    }

    public static void visualizeRadiusRod(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        pose(part, results, l.dieBlock(), RodCalculations.along(l.dieBlock(), l.leverTop()));
    }

    public static void visualizeExpansionLink(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        pose(part, results, l.linkPivot(), RodCalculations.upright(l.linkPivot(), l.dieBlock()));
    }

    public static void visualizeEccentricRod(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        pose(part, results, l.eccentricPin(), RodCalculations.along(l.eccentricPin(), l.linkFoot()));
    }

    public static void visualizeCombinationLever(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        // The lever's origin is the valve stem pin, not its top, so the model must pivot there.
        pose(part, results, l.valveStem(), RodCalculations.upright(l.valveStem(), l.leverTop()));
    }

    public static void visualizeUnionLink(Affine<?> part, VisualResults results) {
        Linkage l = results.linkage;
        // The union link runs from the lever's foot forwards to the drop arm.
        pose(part, results, l.leverFoot(), RodCalculations.along(l.leverFoot(), l.dropArm()));
    }

    public static void visualizeValveStem(Affine<?> part, VisualResults results) {
        pose(part, results, results.linkage.valveStem(), 0);
    }

    public static void renderConnectingRod(SuperByteBuffer buffer, RenderingResults results) {
        // The pose goes onto the buffer before draw, so renderInto sees it.
        visualizeConnectingRod(buffer, results);
        draw(buffer, results);
    }

    public static void renderMainRod(SuperByteBuffer buffer, RenderingResults results) {
        visualizeMainRod(buffer, results);
        draw(buffer, results);
    }

    public static void renderPistonRod(SuperByteBuffer buffer, RenderingResults results) {
        visualizePistonRod(buffer, results);
        draw(buffer, results);
    }

    public static void renderRadiusRod(SuperByteBuffer buffer, RenderingResults results) {
        visualizeRadiusRod(buffer, results);
        draw(buffer, results);
    }

    public static void renderExpansionLink(SuperByteBuffer buffer, RenderingResults results) {
        visualizeExpansionLink(buffer, results);
        draw(buffer, results);
    }

    public static void renderEccentricRod(SuperByteBuffer buffer, RenderingResults results) {
        visualizeEccentricRod(buffer, results);
        draw(buffer, results);
    }

    public static void renderCombinationLever(SuperByteBuffer buffer, RenderingResults results) {
        visualizeCombinationLever(buffer, results);
        draw(buffer, results);
    }

    public static void renderUnionLink(SuperByteBuffer buffer, RenderingResults results) {
        visualizeUnionLink(buffer, results);
        draw(buffer, results);
    }

    public static void renderValveStem(SuperByteBuffer buffer, RenderingResults results) {
        visualizeValveStem(buffer, results);
        draw(buffer, results);
    }

    private static void pose(Affine<?> part, VisualResults results, Joint origin, float turn) {
        // The Y turn comes first, so for a reversed bogie the translation and the X turn act in
        // the turned frame, where Z runs the other way. X is never moved here.
        part.rotateYDegrees(results.forwards ? 0 : 180)
                .translate(0, (float) origin.y(), (float) origin.z())
                .rotateXDegrees(turn);
    }

    private static void draw(SuperByteBuffer buffer, RenderingResults results) {
        // Light and overlay are set on the buffer for every draw, just before renderInto.
        buffer.light(results.light).overlay(results.overlay).renderInto(results.poseStack, results.vertexConsumer);
    }
}
