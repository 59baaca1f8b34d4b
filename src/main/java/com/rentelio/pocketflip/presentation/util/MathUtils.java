/*
 * Fraction is not clamped: interpolating from 0 to 10 at fraction 1.5 gives 15, and at -0.5 gives
 * -5.
 */
package com.rentelio.pocketflip.presentation.util;

public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Linear interpolation: from at fraction 0, to at fraction 1.
     */
    public static float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
