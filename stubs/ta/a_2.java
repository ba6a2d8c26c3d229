// Stand-in for a styled-toast library: shows the message as a plain Android toast.
package ta;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, String title, String message, b_2 style, int gravity, long duration, Typeface font) {
        Toast.makeText(activity, message, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
