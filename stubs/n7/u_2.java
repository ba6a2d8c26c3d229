// Thin adapter over OkHttp's HttpUrl (a_2 = HttpUrl.Builder: d = parse, a = build).
package n7;

import okhttp3.HttpUrl;

public final class u_2 {
    public final HttpUrl delegate;

    u_2(HttpUrl delegate) {
        this.delegate = delegate;
    }

    public static final class a_2 {
        private final HttpUrl.Builder builder = new HttpUrl.Builder();

        // parse: input resolved against base (may be null); throws IllegalArgumentException if invalid
        public a_2 d(u_2 base, String input) {
            builder.parse$okhttp(base == null ? null : base.delegate, input);
            return this;
        }

        public u_2 a() {
            return new u_2(builder.build());
        }
    }
}
