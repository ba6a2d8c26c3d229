// Stand-in for Lottie's Keyframe: a start and an end value; d() tells whether it holds still.
package y2;

import java.util.Objects;

public class a_2<T> {
    public final T startValue;
    public final T endValue;

    public a_2(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean d() {
        return Objects.equals(startValue, endValue);
    }
}
