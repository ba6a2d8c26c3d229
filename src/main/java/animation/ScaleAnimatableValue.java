/*
 * Keyframed ScaleXY value whose animation is always an o2.e_2 over the same keyframes.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import java.util.List;

public class ScaleAnimatableValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {
    public final int type;
    public ScaleAnimatableValue(List<Keyframe<ScaleXY>> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // The type is folded into the second argument: 0 stays 0, and any other value, say 3,
        // becomes 2.
        return new o2.e_2((List<Keyframe<ScaleXY>>) this.values, type == 0 ? 0 : 2);
    }
}
