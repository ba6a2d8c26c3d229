package animation;

import android.graphics.PointF;

import java.util.List;

import o2.k_2;

/**
 * Animates x and y from two separate float values instead of one list of point keyframes.
 */
public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

  public final FloatAnimatableValue xValue;
  public final FloatAnimatableValue yValue;

  public AnimatableSplitDimensionPathValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public o2.a_2<PointF, PointF> createAnimation() {
    return new k_2(xValue.createAnimation(), yValue.createAnimation());
  }

  /**
   * Always throws, because there is no combined keyframe list to return.
   */
  @Override public List<y2.a_2<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  /**
   * Static only when both axes are static.
   */
  @Override public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }
}
