package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Create's blocks: the shaft.
 */
public final class AllBlocks {
    public static final BlockEntry SHAFT = new BlockEntry(new Block(new ResourceLocation("create", "shaft")));

    private AllBlocks() {
    }

    public record BlockEntry(Block block) {
        public BlockState getDefaultState() {
            // Each call builds a new state, where Minecraft returns the one default state each
            // block keeps.
            return block.defaultBlockState();
        }
    }
}
