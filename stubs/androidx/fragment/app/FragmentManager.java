// Stand-in for AndroidX FragmentManager: runs transactions at once, creating each fragment's view in its container.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Activity activity;
    final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this(activity, null);
    }

    FragmentManager(Activity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, int containerId, String tag) {
        if (fragment.host != null) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        ViewGroup container = null;
        if (containerId != 0) {
            View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
            View found = root == null ? null : root.findViewById(containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
            }
            container = (ViewGroup) found;
        }
        fragment.host = this;
        fragment.tag = tag;
        fragments.add(fragment);
        // Attach, create and view creation all happen inside this call, and onStart and onResume
        // never run, while AndroidX moves an added fragment up to its host's lifecycle state.
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragment.performCreateView(container);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.performDestroyView();
            fragment.host = null;
        }
    }

    // The host is going away: every fragment's view is destroyed, children first.
    public void dispatchDestroy() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            remove(fragments.get(i));
        }
    }
}
