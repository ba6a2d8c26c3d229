// Thin adapter over OkHttp's Request (a_2 = Request.Builder: d url, c method, b header, a build).
package n7;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class z_2 {
    public final Request delegate;

    z_2(Request delegate) {
        this.delegate = delegate;
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 d(u_2 url) {
            builder.url(url.delegate);
            return this;
        }

        public a_2 c(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public z_2 a() {
            return new z_2(builder.build());
        }
    }
}
