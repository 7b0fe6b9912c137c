/*
 * Checks that one registered bogey style draws correctly, first through a draw helper at wheel
 * angles 30 and -75, then by calling its renderer directly with bogey data built here. For each
 * angle it checks where the two wheels sit, how they turn and how far the belt's UVs scroll. Both
 * tests check which way the frame faces.
 */
package com.lorvinix.create_bb.renderers.unified;

import com.lorvinix.create_bb.Drawing;
import com.lorvinix.create_bb.registry.BogieStyles;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.client.AllBogeyStyleRenders;
import com.zurrtum.create.client.AllSpriteShifts;
import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;
import com.zurrtum.create.content.trains.bogey.BogeySizes;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.lorvinix.create_bb.Drawing.EPSILON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DisplayRendererTest {

    /** @return where the frame's +Z points */
    private static Vector3f frameForwards(List<VertexConsumer.Part> parts) {
        // A direction transform ignores the frame's translation, so only its turn decides the
        // result.
        return Drawing.pose(parts, "/frame").transformDirection(new Vector3f(0, 0, 1)).normalize();
    }

    @Test
    void displayPartsKeepTheirOwnPosesTurnWithTheWheelsAndScrollTheBelt() throws Exception {
        float[] angles = {30, -75};
        List<List<VertexConsumer.Part>> frames = Drawing.draw("create_bb:double_axle_gearless_long", "large", "30", "-75");
        // The belt sprite spans V 0.5 to 0.5625, so this is 0.0625.
        float span = AllSpriteShifts.BOGEY_BELT.getTarget().getV1() - AllSpriteShifts.BOGEY_BELT.getTarget().getV0();
        for (int i = 0; i < angles.length; i++) {
            List<VertexConsumer.Part> wheels = Drawing.named(frames.get(i), "/wheels");
            assertEquals(-0.875f, wheels.get(0).position().z, EPSILON);
            assertEquals(0.875f, wheels.get(1).position().z, EPSILON);
            double turn = Math.toRadians(angles[i]);
            for (VertexConsumer.Part wheel : wheels) {
                Vector3f spoke = Drawing.at(wheel, 0, 1, 0).sub(wheel.position());
                // Turning +Y about X by the wheel angle gives (0, cos, sin); at 30 degrees that is
                // about (0, 0.866, 0.5).
                assertTrue(spoke.distance(0, (float) Math.cos(turn), (float) Math.sin(turn)) < EPSILON, "wheel at " + angles[i]);
            }
            float scroll = 0.0054541538f * angles[i];
            // Floor keeps the fraction in [0, 1) for negative angles too: 30 gives 0.16362 and a
            // shift near 0.005113, while -75 gives -0.40906, fraction 0.59094 and a shift near
            // 0.018467.
            assertEquals((scroll - (float) Math.floor(scroll)) * span * 0.5f, Drawing.named(frames.get(i), "/belts").get(0).uvShift(), 1e-6f);
        }

        List<VertexConsumer.Part> reversed = Drawing.draw("create_bb:double_axle_gearless_long", "large", "30", "--reversed").get(0);
        assertTrue(frameForwards(reversed).distance(0, 0, -1) < EPSILON);
    }

    @Test
    void aHandDrawnRendererReadsTheOrientationFromTheBogeyData() throws Exception {
        // Mods are started first so the style's renderer is registered before createRenderer looks
        // it up, since nothing in this test registers it.
        Main.startMods();
        BogeyRenderer renderer = AllBogeyStyleRenders.createRenderer(BogieStyles.TRIPLE_AXLE_GEARLESS_LONG, BogeySizes.LARGE);
        CompoundTag reversed = new CompoundTag();
        reversed.putBoolean(BogeyRenderer.FORWARDS_KEY, false);
        // The empty tag must face forwards even though getBoolean reads a missing key as false, so
        // the renderer has to tell a missing key apart from false.
        for (CompoundTag data : List.of(new CompoundTag(), reversed)) {
            MultiBufferSource buffers = new MultiBufferSource();
            renderer.render(data, 0, 0, new PoseStack(), buffers, 0, 0, false);
            // Only the reversed tag holds the key, so it alone expects -Z.
            float expected = data.contains(BogeyRenderer.FORWARDS_KEY) ? -1 : 1;
            assertTrue(frameForwards(Drawing.parts(buffers)).distance(0, 0, expected) < EPSILON);
        }
    }
}
