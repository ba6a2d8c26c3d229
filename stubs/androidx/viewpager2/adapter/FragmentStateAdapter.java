// Stand-in for AndroidX FragmentStateAdapter: pages are fragments, added as children of the hosting fragment.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentStateAdapter {
    private final FragmentManager manager;

    public FragmentStateAdapter(Fragment fragment) {
        // There is only the Fragment constructor, while AndroidX also accepts a FragmentActivity
        // or a FragmentManager with a Lifecycle.
        this.manager = fragment.getChildFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    // Puts the page's fragment into its page container.
    public Fragment placeFragment(ViewGroup pageContainer, int position) {
        Fragment fragment = createFragment(position);
        manager.beginTransaction().add(pageContainer.getId(), fragment, "f" + position).commit();
        return fragment;
    }
}
