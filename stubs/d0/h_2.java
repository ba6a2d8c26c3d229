// Stand-in for AndroidX ResourcesCompat: a(context, id) = getFont.
package d0;

import android.content.Context;
import android.graphics.Typeface;

public final class h_2 {
    public static Typeface a(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
