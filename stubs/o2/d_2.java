// Stand-in for Lottie's float keyframe animation.
package o2;

import java.util.List;

public class d_2 extends a_2<Float, Float> {
    public d_2(List<y2.a_2<Float>> keyframes) {
        super(keyframes);
    }
}
