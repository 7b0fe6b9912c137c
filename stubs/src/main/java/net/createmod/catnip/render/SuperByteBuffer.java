package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.client.flywheel.lib.transform.Affine;
import org.joml.Matrix4f;

/**
 * Stand-in for Create's SuperByteBuffer. It draws nothing: it collects the transforms, light,
 * overlay and UV shift put on it, and renderInto hands them with its model to the consumer, then
 * clears them for the buffer's next use.
 */
public class SuperByteBuffer implements Affine<SuperByteBuffer> {
    private final Object model;
    private final Matrix4f transforms = new Matrix4f();
    private int light;
    private int overlay;
    private float uvShift;

    /** @param model the partial model or block state this buffer stands for */
    public SuperByteBuffer(Object model) {
        this.model = model;
    }

    @Override
    public SuperByteBuffer mulPose(Matrix4f pose) {
        transforms.mul(pose);
        return this;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    public SuperByteBuffer overlay(int overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Shifts the UVs that lie on the entry's sprite by {@code amount} along V. */
    public SuperByteBuffer shiftUVScrolling(SpriteShiftEntry entry, float amount) {
        // Ignores the entry and keeps only the amount, unlike Create, which shifts only UVs on the
        // entry's sprite.
        this.uvShift = amount;
        return this;
    }

    public void renderInto(PoseStack poseStack, VertexConsumer consumer) {
        consumer.part(model, new Matrix4f(poseStack.last().pose()).mul(transforms), light, overlay, uvShift);
        transforms.identity();
        light = 0;
        overlay = 0;
        uvShift = 0;
    }
}
