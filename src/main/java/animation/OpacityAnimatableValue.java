/*
 * Keyframed integer value held as a transform's opacity; its type field picks the animation class
 * built over the keyframe list.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

import o2.j_2;

public class OpacityAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public final int type;

    public OpacityAnimatableValue(List<Keyframe<Integer>> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // Type 0 builds o2.f_2; any other type, negative values included, builds j_2.
        switch(type) {
            case 0:
                return new o2.f_2((List<Keyframe<Integer>>) this.values);
            default:
                return new j_2((List<Keyframe<Integer>>) this.values);
        }
    }
}
