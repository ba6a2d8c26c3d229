package animation;

import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {
    public FloatAnimatableValue(List<y2.a_2<Float>> list) {
        super(list);
    }

    @Override
    public o2.a_2<Float, Float> createAnimation() {
        // This requires the list constructor, because values is cast to a keyframe list.
        return new o2.d_2((List<y2.a_2<Float>>) this.values);
    }
}
