/*
 * Keyframed integer value whose type field picks which animation class createAnimation builds over
 * the same keyframe list.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

import o2.l_2;

public class IntegerAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public final int type;

    public IntegerAnimatableValue(List<Keyframe<Integer>> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // Type 1 builds o2.e_2 with a second argument of 1, type 0 builds o2.b_2, and every other
        // type builds l_2.
        switch (type) {
            case 1:
                return new o2.e_2((List<Keyframe<Integer>>) this.values, 1);
            case 0:
                return new o2.b_2((List<Keyframe<Integer>>) this.values);
            default:
                return new l_2((List<Keyframe<Integer>>) this.values);
        }
    }
}
