// Stand-in for one of Lottie's integer keyframe animations.
package o2;

import java.util.List;

public class l_2 extends a_2<Integer, Integer> {
    public l_2(List<y2.a_2<Integer>> keyframes) {
        super(keyframes);
    }
}
