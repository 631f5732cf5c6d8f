/*
 * Checks the interpolator's start, first overshoot and end for the app's settings.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BounceInterpolator_ShowTest {

    @Test
    public void startsAtZeroSwingsPastOneAndSettlesAtOne() {
        BounceInterpolator_Show bounce = new BounceInterpolator_Show(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        // The first swing's peak, where cos(20 t) is -1.
        assertEquals(1 + Math.exp(-Math.PI / 20 / 0.2), bounce.getInterpolation((float) (Math.PI / 20)), 1e-4);
        // exp(-5), about 0.0067, fits within the 0.01 tolerance.
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
    }
}
