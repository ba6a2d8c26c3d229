// Stand-in for AppCompat's AppCompatActivity: an Activity with a support FragmentManager and a view delegate (c()).
package d;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public class h_2 extends Activity {
    private FragmentManager fragmentManager;
    private final Delegate delegate = new Delegate();

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    // getDelegate()
    public Delegate c() {
        return delegate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.dispatchDestroy();
        }
    }

    public class Delegate {
        // findViewById
        public View c(int id) {
            return findViewById(id);
        }
    }
}
