// Stand-in for AndroidX FragmentPagerAdapter: c() = getCount, d(int) = getPageTitle; each page is getItem's fragment.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class f0_2 {
    private final FragmentManager manager;

    public f0_2(FragmentManager manager) {
        this.manager = manager;
    }

    // getCount
    public abstract int c();

    // getPageTitle
    public CharSequence d(int position) {
        return null;
    }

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
