// Stand-in for one of Lottie's integer keyframe animations.
package o2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class b_2 extends BaseKeyframeAnimation<Integer, Integer> {
    public b_2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
