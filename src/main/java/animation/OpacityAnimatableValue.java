package animation;

import java.util.List;

import o2.j_2;

public class OpacityAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public final int type;

    public OpacityAnimatableValue(List<y2.a_2<Integer>> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public o2.a_2 createAnimation() {
        // Only type 0 uses o2.f_2; all other values, including 1, use j_2.
        switch(type) {
            case 0:
                return new o2.f_2((List<y2.a_2<Integer>>) this.values);
            default:
                return new j_2((List<y2.a_2<Integer>>) this.values);
        }
    }
}
