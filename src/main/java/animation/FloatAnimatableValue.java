/*
 * Keyframed float value, used for rotation, skew and the other float parts of a transform, whose
 * animation is a FloatKeyframeAnimation over the same keyframe list.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {
    public FloatAnimatableValue(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation((List<Keyframe<Float>>) this.values);
    }
}
