package com.lorvinix.create_bb.renderers.unified;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zurrtum.create.catnip.data.Pair;
import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;
import com.zurrtum.create.client.flywheel.lib.model.baked.PartialModel;
import net.createmod.catnip.render.SpriteShiftEntry;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Draws a {@link BogeyDisplay} through the host's buffers. The display is built once, with this
 * renderer as its element provider; each frame it poses its parts, and every part is drawn with
 * the frame's light and overlay. A buffer clears its transforms when it is drawn, so every part
 * starts the next frame from no transform.
 */
public final class DisplayRenderer implements BogeyRenderer, ElementProvider<SuperByteBuffer> {
    /**
     * Every part the display created, in creation order. render draws them in this order. Parts
     * are only ever added, never removed.
     */
    private final List<SuperByteBuffer> parts = new ArrayList<>();
    private final BogeyDisplay display;

    public DisplayRenderer(Function<ElementProvider<?>, ? extends BogeyDisplay> factory) {
        // This runs before the constructor finishes so the factory can call create. Parts belong
        // here. A create call made from update would add a new part, drawn every frame after.
        this.display = factory.apply(this);
    }

    @Override
    public SuperByteBuffer create(PartialModel model) {
        // Each call makes a new buffer, so parts that share a model never share a pose.
        SuperByteBuffer part = new SuperByteBuffer(model);
        parts.add(part);
        return part;
    }

    @Override
    public SuperByteBuffer[] create(PartialModel model, int count) {
        // A count of zero gives an empty array and creates no parts. A negative count throws
        // NegativeArraySizeException.
        SuperByteBuffer[] created = new SuperByteBuffer[count];
        for (int i = 0; i < count; i++) {
            created[i] = create(model);
        }
        return created;
    }

    /**
     * The handle keeps the fractional part of the amount, also for a negative one, and shifts the
     * UVs by that times half of the sprite's V span, as the renderers that draw by hand do.
     */
    @Override
    public Pair<SuperByteBuffer, ScrollHandle> createScrolling(PartialModel model, SpriteShiftEntry spriteShift) {
        SuperByteBuffer part = create(model);
        // Example: for an amount of -0.25 the floor is -1, so 0.75 is kept. With a span of 0.25
        // the shift is 0.75 * 0.125 = 0.09375.
        float span = spriteShift.getTarget().getV1() - spriteShift.getTarget().getV0();
        return Pair.of(part, amount -> part.shiftUVScrolling(spriteShift, (amount - Mth.floor(amount)) * span * 0.5f));
    }

    @Override
    public void render(CompoundTag bogeyData, float wheelAngle, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                       int light, int overlay, boolean inContraption) {
        display.update(bogeyData, wheelAngle);
        // One consumer for all parts, so every part is drawn with the cutout-mipped render type.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.cutoutMipped());
        for (SuperByteBuffer part : parts) {
            part.light(light).overlay(overlay).renderInto(poseStack, consumer);
        }
    }
}
