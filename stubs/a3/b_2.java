// Stand-in for an outside SDK's store, kept on the Context it is given.
package a3;

import android.content.Context;

public class b_2 implements p3.c_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }
}
