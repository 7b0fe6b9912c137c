package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Stand-in for Minecraft's PoseStack: its top pose, which parts are drawn relative to.
 */
public class PoseStack {
    private final Pose last = new Pose(new Matrix4f());

    public Pose last() {
        // Here last() always returns the same Pose, unlike Minecraft's PoseStack, where pushPose
        // and popPose change the top entry it returns.
        return last;
    }

    public record Pose(Matrix4f pose) {
    }
}
