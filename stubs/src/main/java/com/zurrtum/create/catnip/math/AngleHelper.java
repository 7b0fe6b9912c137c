/*
 * Only rad is given, of the library's many angle helpers.
 */
package com.zurrtum.create.catnip.math;

/**
 * Stand-in for Create's AngleHelper.
 */
public final class AngleHelper {
    private AngleHelper() {
    }

    public static float rad(double degrees) {
        return (float) Math.toRadians(degrees);
    }
}
