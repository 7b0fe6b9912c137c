package com.simibubi.create.content.kinetics.simpleRelays;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Stand-in for Create's shaft block: its axis property.
 */
public final class ShaftBlock {
    public static final EnumProperty<Direction.Axis> AXIS = new EnumProperty<>("axis", Direction.Axis.class);

    private ShaftBlock() {
    }
}
