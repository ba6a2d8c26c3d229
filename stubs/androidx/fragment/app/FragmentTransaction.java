// Stand-in for AndroidX FragmentTransaction: queued adds that commit() carries out at once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> adds = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        adds.add(new Object[]{containerViewId, fragment, tag});
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    /**
     * Every queued add runs at once, while AndroidX schedules a plain commit to run later on the
     * main thread.
     */
    public int commit() {
        for (Object[] op : adds) {
            manager.add((Fragment) op[1], (Integer) op[0], (String) op[2]);
        }
        adds.clear();
        return -1;
    }
}
