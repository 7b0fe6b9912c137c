/*
 * Draws bogies through Drawing at wheel angles 0 and 90 and checks the poses of the named parts.
 * Walschaerts bogies must draw an exact part count and move every valve gear part on both sides,
 * plus the eccentric crank. Gearless bogies must draw one frame, one belt, wheels, shafts and
 * moving rods. The scotch yoke and pistonless tests pin exact positions.
 */
package com.lorvinix.create_bb;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.lorvinix.create_bb.Drawing.EPSILON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Draws a bogie of each family through the launcher at two wheel angles.
 */
class BogieDrawingTest {

    /** Asserts that each named part is drawn once and stands elsewhere at the second angle. */
    private static void assertMoving(List<List<VertexConsumer.Part>> frames, String... suffixes) {
        for (String suffix : suffixes) {
            List<VertexConsumer.Part> first = Drawing.named(frames.get(0), suffix);
            // named matches by suffix, so requiring exactly one match also catches a suffix that
            // fits several models or none.
            assertEquals(1, first.size(), suffix);
            // Moving means the pose at the second angle differs from the first in some matrix
            // entry by more than EPSILON. Drawing.pose takes the first match in the second frame.
            assertFalse(first.get(0).pose().equals(Drawing.pose(frames.get(1), suffix), EPSILON), suffix + " moves");
        }
    }

    @Test
    void walschaertsBogiesDrawTheWholeValveGearOnBothSides() throws Exception {
        String[] gear = {"c_rod", "m_rod", "p_rod_w", "r_rod", "e_link", "e_rod", "c_lever", "u_link", "v_stem"};
        // Each row is the style path, the size and the expected part count of the first frame. The
        // large quadruple display gives 1 frame + 1 belt + 18 gear parts + 1 crank + 2 wheels + 2
        // semi-blind wheels + 6 shafts = 31. The extra large one has 10 shafts, giving 35.
        for (String[] bogie : new String[][]{{"quadruple_axle_walschaerts_long", "large", "31"},
                {"quadruple_axle_walschaerts_long", "extra_large", "35"}, {"double_axle_walschaerts_short", "large", "27"}}) {
            // Frame 0 is drawn at angle 0 and frame 1 at 90.
            List<List<VertexConsumer.Part>> frames = Drawing.draw("create_bb:" + bogie[0], bogie[1], "0", "90");
            assertEquals(Integer.parseInt(bogie[2]), frames.get(0).size(), bogie[0]);
            for (String part : gear) {
                assertMoving(frames, "/right_" + part, "/left_" + part);
            }
            assertMoving(frames, "/e_crank");
        }
        // Every part the display created is posed: none stays where its model stands.
        for (VertexConsumer.Part part : Drawing.draw("create_bb:quadruple_axle_walschaerts_long", "large", "45", "--reversed").get(0)) {
            // A part that update skipped keeps the identity pose, because the buffers clear their
            // transforms when drawn.
            assertFalse(part.pose().equals(new Matrix4f(), EPSILON), part.model().toString());
        }
        // An extra-large bogie draws extra-large parts only.
        for (VertexConsumer.Part part : Drawing.draw("create_bb:single_axle_walschaerts_long", "extra_large", "0").get(0)) {
            // "/bogie/extra_large/" does not contain "/bogie/large/", because "extra_" and not "/"
            // stands before "large".
            assertFalse(part.model().toString().contains("/bogie/large/"), part.model().toString());
        }
    }

    @Test
    void gearlessBogiesDrawFrameBeltWheelsShaftsAndRods() throws Exception {
        for (String[] bogie : new String[][]{{"double_axle_gearless_long", "large"}, {"triple_axle_gearless_long", "extra_large"}}) {
            List<List<VertexConsumer.Part>> frames = Drawing.draw("create_bb:" + bogie[0], bogie[1], "0", "90");
            List<VertexConsumer.Part> parts = frames.get(0);
            assertEquals(1, Drawing.named(parts, "/frame").size());
            assertEquals(1, Drawing.named(parts, "/belts").size());
            assertTrue(Drawing.named(parts, "/wheels").size() >= 2);
            // Shafts are found by "shaft" anywhere in the model id, not by suffix.
            assertTrue(parts.stream().filter(part -> part.model().toString().contains("shaft")).count() >= 4);
            assertMoving(frames, "/right_c_rod", "/left_c_rod", "/right_m_rod", "/left_m_rod", "/right_p_rod_g", "/left_p_rod_g");
        }
    }

    @Test
    void scotchYokeSlidersFollowTheirPins() throws Exception {
        List<List<VertexConsumer.Part>> frames = Drawing.draw("create_bb:double_axle_scotch_yoke", "large", "0", "90");
        // The left crank leads by a quarter turn: at 0 it is a pin radius along the track.
        assertEquals(0f, Drawing.named(frames.get(0), "/r_slider").get(0).position().z, EPSILON);
        assertEquals(0.25f, Drawing.named(frames.get(0), "/l_slider").get(0).position().z, EPSILON);
        assertEquals(0.25f, Drawing.named(frames.get(1), "/r_slider").get(0).position().z, EPSILON);
        // At angle 90 the right pin's z equals the right slider's z, so the slider follows the pin
        // along the track.
        assertEquals(0.25f, Drawing.named(frames.get(1), "/r_pin").get(0).position().z, EPSILON);
        assertEquals(1f, Drawing.named(frames.get(1), "/r_pin").get(0).position().y, EPSILON);
    }

    @Test
    void thePistonlessBogieDrawsItsCouplingRodsOnTheCrankPins() throws Exception {
        List<List<VertexConsumer.Part>> frames = Drawing.draw("create_bb:triple_axle_pistonless_extended", "large", "0", "90");
        // These values fit a crank pin turning at radius 0.25 about y 1.0. The right pin is at y
        // 1.25 at angle 0 and at z 0.25 at 90. The left pin, a quarter turn ahead, is at y 0.75 at
        // 90.
        assertEquals(1.25f, Drawing.named(frames.get(0), "/right_c_rod").get(0).position().y, EPSILON);
        assertEquals(0.25f, Drawing.named(frames.get(1), "/right_c_rod").get(0).position().z, EPSILON);
        assertEquals(0.75f, Drawing.named(frames.get(1), "/left_c_rod").get(0).position().y, EPSILON);
    }
}
