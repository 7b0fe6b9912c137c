package net.createmod.catnip.render;

import com.zurrtum.create.client.flywheel.lib.model.baked.PartialModel;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Create's buffer cache: one SuperByteBuffer per model or block state, handed out
 * again on every call.
 */
public final class CachedBuffers {
    private static final Map<Object, SuperByteBuffer> CACHE = new ConcurrentHashMap<>();

    private CachedBuffers() {
    }

    public static SuperByteBuffer block(BlockState state) {
        return CACHE.computeIfAbsent(state, SuperByteBuffer::new);
    }

    public static SuperByteBuffer partial(PartialModel model, BlockState referenceState) {
        return CACHE.computeIfAbsent(model, SuperByteBuffer::new);
    }
}
