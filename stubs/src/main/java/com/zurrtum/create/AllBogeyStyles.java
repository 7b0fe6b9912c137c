package com.zurrtum.create;

import com.zurrtum.create.content.trains.bogey.BogeyStyle;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Create's bogey style registry.
 */
public final class AllBogeyStyles {
    private static final Map<ResourceLocation, BogeyStyle> STYLES = new LinkedHashMap<>();

    private AllBogeyStyles() {
    }

    public static BogeyStyle register(BogeyStyle style) {
        if (STYLES.putIfAbsent(style.id(), style) != null && STYLES.get(style.id()) != style) {
            throw new IllegalArgumentException("Bogey style " + style.id() + " is registered already");
        }
        return style;
    }

    /** @return the style with this id, or null */
    public static BogeyStyle get(ResourceLocation id) {
        return STYLES.get(id);
    }

    public static Collection<BogeyStyle> all() {
        return Collections.unmodifiableCollection(STYLES.values());
    }
}
