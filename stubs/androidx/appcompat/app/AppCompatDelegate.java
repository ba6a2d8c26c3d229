// Stand-in for AppCompat's AppCompatDelegate: finds views in its activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

public class AppCompatDelegate {
    private final Activity activity;

    /**
     * The class is concrete, with a package-private constructor, while AppCompat's
     * AppCompatDelegate is abstract and is made through static create methods.
     */
    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        return activity.findViewById(id);
    }
}
