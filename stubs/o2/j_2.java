// Stand-in for one of Lottie's integer keyframe animations.
package o2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class j_2 extends BaseKeyframeAnimation<Integer, Integer> {
    public j_2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
