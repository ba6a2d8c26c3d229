// Stand-in for Lottie's Keyframe: a start and an end value; isStatic() tells whether it holds still.
package com.airbnb.lottie.value;

import java.util.Objects;

public class Keyframe<T> {
    public final T startValue;
    public final T endValue;

    public Keyframe(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * This compares the two values, while Lottie's Keyframe.isStatic checks that no interpolator
     * is set.
     */
    public boolean isStatic() {
        return Objects.equals(startValue, endValue);
    }
}
