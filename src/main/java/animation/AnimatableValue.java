package animation;

import java.util.List;

/**
 * K is the keyframe value type and A is the value type of the created animation.
 */
public interface AnimatableValue<K, A> {
    List<y2.a_2<K>> getKeyframes();

    boolean isStatic();

    o2.a_2<K, A> createAnimation();
}
