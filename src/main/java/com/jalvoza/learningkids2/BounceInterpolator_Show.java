/*
 * Gives animations a damped wobble: a cosine of the elapsed time, shrunk by a decaying exponential
 * and subtracted from 1.
 */
package com.jalvoza.learningkids2;

import android.view.animation.Interpolator;

/**
 * A damped bounce for tap animations: it starts at 0, swings around 1 with the given frequency and
 * settles at 1, the swings dying away faster the smaller the amplitude.
 */
public class BounceInterpolator_Show implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public BounceInterpolator_Show(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 at time 1, the factor exp(-5) is about 0.0067, so the result ends
        // within 0.007 of 1.
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
