// Stand-in for the MotionToast library: shows the message as a plain Android toast.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public final class MotionToast {
    private MotionToast() {
    }

    public static void createColorToast(Activity activity, String title, String message, MotionToastStyle style, int gravity, long duration, Typeface font) {
        // Unlike the library's toast, this ignores title, style, gravity and font.
        Toast.makeText(activity, message, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
