// Stand-in for Lottie's split-dimension point animation: x and y run as two float animations.
package com.airbnb.lottie.animation.keyframe;

import android.graphics.PointF;
import java.util.Collections;

public class SplitDimensionPathKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final BaseKeyframeAnimation<Float, Float> x;
    public final BaseKeyframeAnimation<Float, Float> y;

    public SplitDimensionPathKeyframeAnimation(BaseKeyframeAnimation<Float, Float> x, BaseKeyframeAnimation<Float, Float> y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
