// Stand-in for AndroidX LinearLayoutManager: the vertical layout RecyclerView already uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The context is ignored and there is no layout logic, unlike the real LinearLayoutManager.
     */
    public LinearLayoutManager(Context context) {
    }
}
