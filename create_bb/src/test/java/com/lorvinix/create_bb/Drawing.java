package com.lorvinix.create_bb;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.List;

/**
 * Starts the mod as the launcher does and draws bogeys through it, for the tests.
 */
public final class Drawing {
    /**
     * This is the tolerance for positions and poses, in blocks.
     */
    public static final float EPSILON = 1e-4f;

    private Drawing() {
    }

    /** Starts the mod, then draws as the launcher does: STYLE SIZE ANGLE... [--reversed]. */
    public static List<List<VertexConsumer.Part>> draw(String... args) throws Exception {
        // Every draw starts the mods first, so a test needs no setup of its own.
        Main.startMods();
        // There is one list of parts for each angle, in argument order. --reversed adds no list of
        // its own.
        return Main.draw(args).stream().map(Drawing::parts).toList();
    }

    public static List<VertexConsumer.Part> parts(MultiBufferSource buffers) {
        // Parts from all render types are merged into one list. Within one buffer they keep the
        // order in which they were drawn.
        return buffers.buffers().values().stream().flatMap(consumer -> consumer.parts().stream()).toList();
    }

    /** @return the parts whose model id ends with the suffix */
    public static List<VertexConsumer.Part> named(List<VertexConsumer.Part> parts, String suffix) {
        // Suffixes should begin with "/", so that "/frame" does not also match a model whose last
        // name merely ends in "frame".
        return parts.stream().filter(part -> part.model().toString().endsWith(suffix)).toList();
    }

    /** @return the point of the part's model at (x, y, z), where the pose puts it */
    public static Vector3f at(VertexConsumer.Part part, float x, float y, float z) {
        return part.pose().transformPosition(x, y, z, new Vector3f());
    }

    public static Matrix4f pose(List<VertexConsumer.Part> parts, String suffix) {
        // Only the first match is used. If no part matches, List.get(0) throws
        // IndexOutOfBoundsException.
        return named(parts, suffix).get(0).pose();
    }
}
