package animation;

import java.util.List;

public class ScaleAnimatableValue extends BaseAnimatableValue<s2.c_2, s2.c_2> {
    public final int type;
    public ScaleAnimatableValue(List<y2.a_2<s2.c_2>> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public o2.a_2 createAnimation() {
        // Type 0 passes mode 0 to o2.e_2, and every other type passes mode 2.
        return new o2.e_2((List<y2.a_2<s2.c_2>>) this.values, type == 0 ? 0 : 2);
    }
}
