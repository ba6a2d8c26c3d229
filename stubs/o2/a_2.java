// Stand-in for Lottie's BaseKeyframeAnimation: the keyframes an animation runs through.
package o2;

import java.util.List;

public abstract class a_2<K, A> {
    public final List<? extends y2.a_2<K>> keyframes;

    protected a_2(List<? extends y2.a_2<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
