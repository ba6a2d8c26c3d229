// Thin adapter over OkHttp's Response: z = code, C = body, D = networkResponse.
package n7;

import okhttp3.Response;

public final class b0_2 {
    public final int z;
    public final d0_2 C;
    public final b0_2 D;

    public b0_2(Response delegate) {
        this.z = delegate.code();
        this.C = delegate.body() == null ? null : new d0_2(delegate.body());
        this.D = delegate.networkResponse() == null ? null : new b0_2(delegate.networkResponse());
    }
}
