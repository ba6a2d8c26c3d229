// Stand-in for AndroidX FragmentPagerAdapter: each page is getItem's fragment.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Unlike AndroidX, where getItem is abstract, it returns null here by default, and
     * instantiateItem adds no fragment for a null page.
     */
    public Fragment getItem(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            if (fragment != null) {
                manager.beginTransaction().add(container.getId(), fragment, tag).commit();
            }
        }
        return fragment;
    }
}
