/*
 * Checks the Walschaerts geometry of RodRenderer for two parameter sets. Each part of one side is
 * drawn into its own VertexConsumer, and its pose is read back by part name. The first test turns
 * the wheel in 10 degree steps and checks the joints. Each rod end must land on the part it joins,
 * the cranks must keep their radius from the axle, and the crosshead and valve stem must stay at
 * fixed heights. After a full turn every pose must be back where it started. The second test
 * checks the quarter-turn lead of the left side and the mirroring of reversed running.
 */
package com.lorvinix.create_bb.data.math;

import com.lorvinix.create_bb.data.math.RodCalculations.WalschaertsParameters;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.createmod.catnip.render.SuperByteBuffer;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RodCalculationsTest {
    private static final float EPSILON = 1e-4f;

    /** The large set of DoubleAxleWalschaertsShortRenderer and the extra-large one of QuintupleAxleWalschaertsLongDisplay. */
    static List<WalschaertsParameters> parameters() {
        // The two sets differ in nearly every length, so geometry that only holds for one set's
        // proportions fails.
        return List.of(
                new WalschaertsParameters(0.9375f, 0.5625f, 0.1875f, 0.9375f, 0.5625f, 0.1875f, 0.25f, 1.5625f, 1.0625f, 1.0f,
                        0.1875f, 0.8125f, 0.375f, 0.375f, 0.4375f, 0.6875f, 1f, 0.875f),
                new WalschaertsParameters(3.625f, 0.6875f, 0.25f, 3.625f, 0.6875f, 0.25f, 0.375f, 5.4375f, 2.25f, 1.0625f,
                        0.1875f, 0.875f, 0.4375f, 0.3125f, 0.5625f, 5.4375f, 1.25f, 0f));
    }

    /** Draws every part of one side through RodRenderer and returns their poses by part name. */
    private static Map<String, Matrix4f> poses(WalschaertsParameters p, int side, float wheelAngle, boolean forwards) {
        // A fresh consumer per call means the map holds only this call's parts.
        VertexConsumer consumer = new VertexConsumer();
        RodRenderer.RenderingResults results = new RodRenderer.RenderingResults(side, 0, 0, wheelAngle, forwards, new PoseStack(), consumer, p);
        Map<String, BiConsumer<SuperByteBuffer, RodRenderer.RenderingResults>> parts = Map.of(
                "connecting", RodRenderer::renderConnectingRod, "main", RodRenderer::renderMainRod,
                "piston", RodRenderer::renderPistonRod, "radius", RodRenderer::renderRadiusRod,
                "link", RodRenderer::renderExpansionLink, "eccentric", RodRenderer::renderEccentricRod,
                "lever", RodRenderer::renderCombinationLever, "union", RodRenderer::renderUnionLink,
                "stem", RodRenderer::renderValveStem);
        // Each buffer is named after its map key, so the model id of every drawn part is that key.
        // Collectors.toMap throws on a duplicate key, so a render method that drew its part twice
        // would fail here.
        parts.forEach((name, render) -> render.accept(new SuperByteBuffer(name), results));
        return consumer.parts().stream().collect(Collectors.toMap(part -> part.model().toString(), VertexConsumer.Part::pose));
    }

    /**
     * Maps a point in the part's model space to where the pose puts it.
     */
    private static Vector3f at(Matrix4f pose, float x, float y, float z) {
        return pose.transformPosition(x, y, z, new Vector3f());
    }

    private static void assertJoined(Vector3f expected, Vector3f actual, String joint) {
        // Comparing the distance bounds the whole gap between the two points, not each axis alone.
        assertTrue(expected.distance(actual) < EPSILON, joint + ": " + expected + " and " + actual);
    }

    @ParameterizedTest
    @MethodSource("parameters")
    void everyRodKeepsItsLengthAndEveryJointStaysJoinedOverAFullTurn(WalschaertsParameters p) {
        // The axle centre sits at x 0, which the crank radius checks measure against.
        Vector3f axle = new Vector3f(0, p.axleHeight(), p.axleZ());
        Vector3f pivot = null;
        // 0 to 360 inclusive gives 37 angles, so the full-turn pose is checked here as well.
        for (int angle = 0; angle <= 360; angle += 10) {
            Map<String, Matrix4f> m = poses(p, 0, angle, true);
            // The connecting rod's model origin stands for the crank pin.
            Vector3f crankPin = at(m.get("connecting"), 0, 0, 0);
            assertEquals(p.crankRadius(), crankPin.distance(axle), EPSILON);
            assertJoined(crankPin, at(m.get("main"), 0, 0, 0), "main rod on the crank pin");
            // The main rod runs along its local Z, so its end at mainRodLength is the crosshead.
            Vector3f crosshead = at(m.get("main"), 0, 0, p.mainRodLength());
            assertJoined(crosshead, at(m.get("piston"), 0, 0, 0), "main rod at the crosshead");
            assertEquals(p.axleHeight() + p.crossheadHeight(), crosshead.y, EPSILON, "crosshead on its guide");

            assertEquals(p.eccentricCrankRadius(), at(m.get("eccentric"), 0, 0, 0).distance(axle), EPSILON);
            // The eccentric rod's far end must meet the link at -linkFootRadius on the link's
            // local Y.
            assertJoined(at(m.get("eccentric"), 0, 0, p.eccentricRodLength()), at(m.get("link"), 0, -p.linkFootRadius(), 0),
                    "eccentric rod at the link's foot");
            // The link's origin is captured at angle 0 and must not move at any later angle.
            if (pivot == null) {
                pivot = at(m.get("link"), 0, 0, 0);
            }
            assertJoined(pivot, at(m.get("link"), 0, 0, 0), "link on its pivot");
            // The die block sits at +dieBlockRadius on the link's local Y, opposite the foot.
            assertJoined(at(m.get("link"), 0, p.dieBlockRadius(), 0), at(m.get("radius"), 0, 0, 0), "radius rod at the die block");
            assertJoined(at(m.get("radius"), 0, 0, p.radiusRodLength()), at(m.get("lever"), 0, p.leverTopToValveStem(), 0),
                    "radius rod at the lever's top");

            Vector3f valveStem = at(m.get("lever"), 0, 0, 0);
            assertJoined(valveStem, at(m.get("stem"), 0, 0, 0), "lever on the valve stem");
            // The valve stem's height is compared with its height at angle 0, so only vertical
            // drift is caught here.
            assertEquals(at(poses(p, 0, 0, true).get("stem"), 0, 0, 0).y, valveStem.y, EPSILON, "valve stem on its line");
            assertJoined(at(m.get("lever"), 0, -p.valveStemToLeverFoot(), 0), at(m.get("union"), 0, 0, 0), "union link at the lever's foot");
            // sub writes into a new vector, so crosshead itself is left unchanged. The drop arm is
            // crossheadDrop below the crosshead.
            assertJoined(crosshead.sub(0, p.crossheadDrop(), 0, new Vector3f()), at(m.get("union"), 0, 0, p.unionLinkLength()),
                    "union link at the drop arm");
        }
        Map<String, Matrix4f> start = poses(p, 0, 0, true);
        Map<String, Matrix4f> fullTurn = poses(p, 0, 360, true);
        // Every pose at 360 must equal its pose at 0 within EPSILON.
        start.forEach((name, pose) -> assertTrue(pose.equals(fullTurn.get(name), EPSILON), name + " after a full turn"));
    }

    @ParameterizedTest
    @MethodSource("parameters")
    void theLeftSideLeadsByAQuarterTurnAndReversedMirrorsForwards(WalschaertsParameters p) {
        // A half turn about Y, applied to the forwards pose to obtain the reversed one.
        Matrix4f turned = new Matrix4f().rotationY((float) Math.PI);
        // 200 takes the check past half a turn. At 37, for example, the left side must match the
        // right at 127.
        for (float angle : new float[]{0, 37, 200}) {
            Map<String, Matrix4f> left = poses(p, 1, angle, true);
            Map<String, Matrix4f> right = poses(p, 0, angle + 90, true);
            Map<String, Matrix4f> reversed = poses(p, 0, angle, false);
            // turned.mul(forwards) computes turned times forwards, so the half turn is applied
            // after the part's pose, about the bogie origin. Reversed at an angle must therefore
            // equal forwards at the negated angle, turned about the bogie origin.
            Map<String, Matrix4f> forwards = poses(p, 0, -angle, true);
            for (String name : left.keySet()) {
                assertTrue(left.get(name).equals(right.get(name), EPSILON), name + " on the left at " + angle);
                assertTrue(reversed.get(name).equals(turned.mul(forwards.get(name), new Matrix4f()), EPSILON), name + " reversed at " + angle);
            }
        }
    }
}
