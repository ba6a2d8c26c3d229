package animation;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class AnimatableValueTest {
    private final y2.a_2<Float> still = new y2.a_2<>(1f, 1f);
    private final y2.a_2<Float> moving = new y2.a_2<>(0f, 1f);
    private final List<y2.a_2<Integer>> ints = Collections.singletonList(new y2.a_2<>(0, 5));

    @Test
    public void keyframesDecideStaticAndString() {
        assertTrue(new FloatAnimatableValue(Collections.emptyList()).isStatic());
        assertTrue(new FloatAnimatableValue(Arrays.asList(still)).isStatic());
        assertFalse(new FloatAnimatableValue(Arrays.asList(moving)).isStatic());
        assertFalse(new FloatAnimatableValue(Arrays.asList(still, still)).isStatic());
        assertEquals("", new FloatAnimatableValue(Collections.emptyList()).toString());
        assertTrue(new FloatAnimatableValue(Arrays.asList(still)).toString().startsWith("values=["));

        FloatAnimatableValue x = new FloatAnimatableValue(Arrays.asList(still));
        AnimatableSplitDimensionPathValue point = new AnimatableSplitDimensionPathValue(x, new FloatAnimatableValue(Arrays.asList(moving)));
        assertFalse(point.isStatic());
        assertThrows(UnsupportedOperationException.class, point::getKeyframes);
        o2.k_2 split = (o2.k_2) point.createAnimation();
        assertSame(x.getKeyframes(), split.x.keyframes);
    }

    @Test
    public void typeChoosesTheAnimation() {
        assertTrue(new IntegerAnimatableValue(ints, 0).createAnimation() instanceof o2.b_2);
        assertEquals(1, ((o2.e_2<?>) new IntegerAnimatableValue(ints, 1).createAnimation()).mode);
        assertTrue(new IntegerAnimatableValue(ints, 7).createAnimation() instanceof o2.l_2);
        assertTrue(new OpacityAnimatableValue(ints, 0).createAnimation() instanceof o2.f_2);
        assertTrue(new OpacityAnimatableValue(ints, 1).createAnimation() instanceof o2.j_2);
        List<y2.a_2<s2.c_2>> scales = Collections.emptyList();
        assertEquals(0, ((o2.e_2<?>) new ScaleAnimatableValue(scales, 0).createAnimation()).mode);
        assertEquals(2, ((o2.e_2<?>) new ScaleAnimatableValue(scales, 3).createAnimation()).mode);
    }
}
