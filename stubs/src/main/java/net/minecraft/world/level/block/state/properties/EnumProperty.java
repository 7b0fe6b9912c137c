package net.minecraft.world.level.block.state.properties;

/**
 * Stand-in for Minecraft's EnumProperty: a named block state property with enum values.
 */
public record EnumProperty<T extends Enum<T>>(String name, Class<T> type) {
}
