// Stand-in for Lottie's split-dimension point animation: x and y run as two float animations.
package o2;

import android.graphics.PointF;
import java.util.Collections;

public class k_2 extends a_2<PointF, PointF> {
    public final a_2<Float, Float> x;
    public final a_2<Float, Float> y;

    public k_2(a_2<Float, Float> x, a_2<Float, Float> y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
