// Stand-in for a Lottie keyframe animation that also takes a mode number.
package o2;

import java.util.List;

public class e_2<T> extends a_2<T, T> {
    public final int mode;

    public e_2(List<y2.a_2<T>> keyframes, int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
