// Stand-in for an outside SDK's analytics object, holding its Context.
package a3;

import android.content.Context;

public class a_2 implements p3.a_2 {
    public final Context context;

    public a_2(Context context, a_3 listener) {
        this.context = context;
    }

    public interface a_3 {
    }
}
