package com.zurrtum.create.client;

import com.zurrtum.create.client.content.trains.bogey.BogeyRenderer;
import com.zurrtum.create.content.trains.bogey.BogeySizes;
import com.zurrtum.create.content.trains.bogey.BogeyStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Create's client registry of bogey renderers: each style's renderers by size.
 */
public final class AllBogeyStyleRenders {
    private static final Map<BogeyStyle, Map<BogeySizes.BogeySize, Supplier<? extends BogeyRenderer>>> RENDERS = new HashMap<>();

    private AllBogeyStyleRenders() {
    }

    /** The i-th supplier serves the style's i-th size; there must be one for each size. */
    public static void register(BogeyStyle style, Supplier<? extends BogeyRenderer>[] renderers) {
        List<BogeySizes.BogeySize> sizes = style.sizes();
        if (renderers.length != sizes.size()) {
            throw new IllegalArgumentException("Bogey style " + style.id() + " has " + sizes.size() + " sizes but "
                    + renderers.length + " renderers");
        }
        Map<BogeySizes.BogeySize, Supplier<? extends BogeyRenderer>> bySize = new HashMap<>();
        for (int i = 0; i < renderers.length; i++) {
            bySize.put(sizes.get(i), renderers[i]);
        }
        RENDERS.put(style, bySize);
    }

    /** @return a new renderer for the style in that size, or null where none is registered */
    public static BogeyRenderer createRenderer(BogeyStyle style, BogeySizes.BogeySize size) {
        Supplier<? extends BogeyRenderer> supplier = RENDERS.getOrDefault(style, Map.of()).get(size);
        return supplier == null ? null : supplier.get();
    }
}
