/*
 * Unit tests of the animatable value classes. They check when a keyframe list counts as static,
 * how values print, how a split-dimension point combines its x and y parts, and which animation
 * class each value type and mode produces.
 */
package animation;

import static org.junit.Assert.*;

import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class AnimatableValueTest {
    /**
     * Starts and ends at the same value, so this keyframe does not move.
     */
    private final Keyframe<Float> still = new Keyframe<>(1f, 1f);
    /**
     * Runs from 0 to 1, so this keyframe changes.
     */
    private final Keyframe<Float> moving = new Keyframe<>(0f, 1f);
    private final List<Keyframe<Integer>> ints = Collections.singletonList(new Keyframe<>(0, 5));

    @Test
    public void keyframesDecideStaticAndString() {
        // A value is static only with no keyframes, or with exactly one that starts where it ends.
        assertTrue(new FloatAnimatableValue(Collections.emptyList()).isStatic());
        assertTrue(new FloatAnimatableValue(Arrays.asList(still)).isStatic());
        assertFalse(new FloatAnimatableValue(Arrays.asList(moving)).isStatic());
        // Two keyframes are not static, even when both stand still.
        assertFalse(new FloatAnimatableValue(Arrays.asList(still, still)).isStatic());
        // An empty list prints as the empty string, not as values=[].
        assertEquals("", new FloatAnimatableValue(Collections.emptyList()).toString());
        assertTrue(new FloatAnimatableValue(Arrays.asList(still)).toString().startsWith("values=["));

        FloatAnimatableValue x = new FloatAnimatableValue(Arrays.asList(still));
        AnimatableSplitDimensionPathValue point = new AnimatableSplitDimensionPathValue(x, new FloatAnimatableValue(Arrays.asList(moving)));
        // x is still but y moves, and that alone makes the point non-static.
        assertFalse(point.isStatic());
        // The point has no keyframe list of its own; it exists only through its two parts.
        assertThrows(UnsupportedOperationException.class, point::getKeyframes);
        SplitDimensionPathKeyframeAnimation split = (SplitDimensionPathKeyframeAnimation) point.createAnimation();
        // The animation keeps the same list object as x, checked by identity.
        assertSame(x.getKeyframes(), split.x.keyframes);
    }

    @Test
    public void typeChoosesTheAnimation() {
        // The second constructor argument chooses the result. These lines only check its class, or
        // the mode field it carries.
        assertTrue(new IntegerAnimatableValue(ints, 0).createAnimation() instanceof o2.b_2);
        assertEquals(1, ((o2.e_2<?>) new IntegerAnimatableValue(ints, 1).createAnimation()).mode);
        assertTrue(new IntegerAnimatableValue(ints, 7).createAnimation() instanceof o2.l_2);
        assertTrue(new OpacityAnimatableValue(ints, 0).createAnimation() instanceof o2.f_2);
        assertTrue(new OpacityAnimatableValue(ints, 1).createAnimation() instanceof o2.j_2);
        List<Keyframe<ScaleXY>> scales = Collections.emptyList();
        // With scale values, argument 0 gives mode 0 and argument 3 gives mode 2.
        assertEquals(0, ((o2.e_2<?>) new ScaleAnimatableValue(scales, 0).createAnimation()).mode);
        assertEquals(2, ((o2.e_2<?>) new ScaleAnimatableValue(scales, 3).createAnimation()).mode);
    }
}
