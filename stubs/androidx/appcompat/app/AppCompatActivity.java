// Stand-in for AppCompat's AppCompatActivity: an Activity with a support FragmentManager and a view delegate.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * This class extends Activity directly, while AppCompat's AppCompatActivity extends
 * FragmentActivity, which owns the support FragmentManager.
 */
public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public AppCompatDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.dispatchDestroy();
        }
    }
}
