/*
 * Combines two separately keyframed float values, one for x and one for y, into a single point
 * value. The animation it builds takes one float animation per axis, and the value counts as
 * static only when both axes are static.
 */
package animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;


public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

  public final FloatAnimatableValue xValue;
  public final FloatAnimatableValue yValue;

  public AnimatableSplitDimensionPathValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // No single combined keyframe list exists here, so points must come from createAnimation or
    // from the two axis values.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }
}
