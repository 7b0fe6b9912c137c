/*
 * Only two of the library's arrays are given here.
 */
package net.createmod.catnip.data;

/**
 * Stand-in for Create's Iterate.
 */
public final class Iterate {
    public static final int[] positiveAndNegative = {1, -1};
    public static final int[] zeroAndOne = {0, 1};

    private Iterate() {
    }
}
