package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's MultiBufferSource: one consumer per render type, kept in the order they
 * were first asked for. m_6299_ is the runtime name of getBuffer.
 */
public class MultiBufferSource {
    private final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

    public VertexConsumer getBuffer(RenderType type) {
        return buffers.computeIfAbsent(type, t -> new VertexConsumer());
    }

    public VertexConsumer m_6299_(RenderType type) {
        return getBuffer(type);
    }

    public Map<RenderType, VertexConsumer> buffers() {
        return buffers;
    }
}
