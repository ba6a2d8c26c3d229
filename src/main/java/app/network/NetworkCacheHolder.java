/*
 * A ContextProvider that keeps the Context it is given for network-cache use.
 */
package app.network;

import android.content.Context;

public class NetworkCacheHolder implements app.service.ContextProvider {
    public final Context context;

    public NetworkCacheHolder(Context context) {
        this.context = context;
    }
}
