package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's Block. m_49966_ is the runtime name of defaultBlockState.
 */
public class Block {
    private final ResourceLocation id;

    public Block(ResourceLocation id) {
        this.id = id;
    }

    public BlockState defaultBlockState() {
        return new BlockState(id);
    }

    public BlockState m_49966_() {
        return defaultBlockState();
    }
}
