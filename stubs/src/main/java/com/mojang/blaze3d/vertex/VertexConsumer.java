package com.mojang.blaze3d.vertex;

import org.joml.AxisAngle4f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's VertexConsumer. Nothing is drawn: it keeps each part it was handed,
 * for the launcher to print and tests to read.
 */
public class VertexConsumer {
    private final List<Part> parts = new ArrayList<>();

    public void part(Object model, Matrix4f pose, int light, int overlay, float uvShift) {
        parts.add(new Part(model, pose, light, overlay, uvShift));
    }

    public List<Part> parts() {
        return parts;
    }

    /** One drawn part: its model, its final pose, light, overlay and the V shift of its UVs. */
    public record Part(Object model, Matrix4f pose, int light, int overlay, float uvShift) {

        public Vector3f position() {
            return pose.getTranslation(new Vector3f());
        }

        /** The turn of the pose, as an angle about an axis. */
        public AxisAngle4f rotation() {
            return new AxisAngle4f(pose.getNormalizedRotation(new Quaternionf()).normalize());
        }
    }
}
