package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Minecraft's BlockState: a block id and its property values. Equal states are equal
 * objects, so a cache can key on them. m_61124_ is the runtime name of setValue.
 */
public record BlockState(ResourceLocation block, Map<String, String> values) {

    public BlockState(ResourceLocation block) {
        this(block, Map.of());
    }

    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        // Accepts any property; the game throws for one the block lacks.
        Map<String, String> changed = new TreeMap<>(values);
        changed.put(property.name(), value.toString());
        return new BlockState(block, Map.copyOf(changed));
    }

    public <T extends Enum<T>> BlockState m_61124_(EnumProperty<T> property, T value) {
        return setValue(property, value);
    }

    @Override
    public String toString() {
        return values.isEmpty() ? block.toString() : block + new TreeMap<>(values).toString().replace('{', '[').replace('}', ']').replace(" ", "");
    }
}
