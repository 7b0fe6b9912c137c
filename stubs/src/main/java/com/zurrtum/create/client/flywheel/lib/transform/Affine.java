package com.zurrtum.create.client.flywheel.lib.transform;

import net.minecraft.core.Direction;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Stand-in for the renderer's transform interface: each call multiplies one more transform onto
 * the right of what the part already holds, so the calls read outermost first.
 */
public interface Affine<Self extends Affine<Self>> {

    Self mulPose(Matrix4f pose);

    default Self translate(float x, float y, float z) {
        return mulPose(new Matrix4f().translation(x, y, z));
    }

    default Self translate(double x, double y, double z) {
        return translate((float) x, (float) y, (float) z);
    }

    default Self rotateXDegrees(float degrees) {
        return mulPose(new Matrix4f().rotationX((float) Math.toRadians(degrees)));
    }

    default Self rotateYDegrees(float degrees) {
        return mulPose(new Matrix4f().rotationY((float) Math.toRadians(degrees)));
    }

    default Self rotateZDegrees(float degrees) {
        return mulPose(new Matrix4f().rotationZ((float) Math.toRadians(degrees)));
    }

    /** Turns the part so that the face direction {@code from} points along {@code to}. */
    default Self rotateTo(Direction from, Direction to) {
        Vector3f a = new Vector3f(from.getStepX(), from.getStepY(), from.getStepZ());
        Vector3f b = new Vector3f(to.getStepX(), to.getStepY(), to.getStepZ());
        return mulPose(new Matrix4f().rotation(new Quaternionf().rotationTo(a, b)));
    }

    default Self scale(float factor) {
        return mulPose(new Matrix4f().scaling(factor));
    }

    /** Moves the origin to the middle of the block, so turns that follow happen about it. */
    default Self center() {
        return translate(0.5f, 0.5f, 0.5f);
    }

    default Self uncenter() {
        return translate(-0.5f, -0.5f, -0.5f);
    }
}
