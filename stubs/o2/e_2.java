// Stand-in for a Lottie keyframe animation that also takes a mode number.
package o2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class e_2<T> extends BaseKeyframeAnimation<T, T> {
    public final int mode;

    public e_2(List<Keyframe<T>> keyframes, int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
