// Thin adapter over an OkHttp call: (client, request, forWebSocket), d() = execute.
package r7;

import java.io.IOException;

import n7.b0_2;
import n7.x_2;
import n7.z_2;
import okhttp3.Call;

public final class e_2 {
    public final Call delegate;

    public e_2(x_2 client, z_2 request, boolean forWebSocket) {
        this.delegate = client.delegate.newCall(request.delegate);
    }

    public b0_2 d() throws IOException {
        return new b0_2(delegate.execute());
    }
}
