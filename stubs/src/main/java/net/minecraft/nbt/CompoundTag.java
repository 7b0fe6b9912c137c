package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's CompoundTag: named values of the bogey data.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /** Like the game's tag, a missing key reads as false. */
    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }
}
