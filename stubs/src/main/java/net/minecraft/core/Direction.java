package net.minecraft.core;

/**
 * Stand-in for Minecraft's Direction: the block faces the mod turns parts to, with their unit
 * steps, and the axes its shafts lie along.
 */
public enum Direction {
    /**
     * Only three of the game's six faces.
     */
    UP(0, 1, 0), SOUTH(0, 0, 1), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public enum Axis {
        X, Z;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
