// Thin adapter over OkHttp's ConnectionSpec: e = COMPATIBLE_TLS, f = CLEARTEXT; a_2 = ConnectionSpec.Builder
// (d supportsTlsExtensions, f tlsVersions, c cipherSuites, a build).
package n7;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public final class k_2 {
    static final k_2 MODERN_TLS = new k_2(ConnectionSpec.MODERN_TLS);
    public static final k_2 e = new k_2(ConnectionSpec.COMPATIBLE_TLS);
    public static final k_2 f = new k_2(ConnectionSpec.CLEARTEXT);

    public final ConnectionSpec delegate;

    k_2(ConnectionSpec delegate) {
        this.delegate = delegate;
    }

    public static final class a_2 {
        private final ConnectionSpec.Builder builder;

        public a_2(k_2 spec) {
            builder = new ConnectionSpec.Builder(spec.delegate);
        }

        @SuppressWarnings("deprecation")
        public a_2 d(boolean supportsTlsExtensions) {
            builder.supportsTlsExtensions(supportsTlsExtensions);
            return this;
        }

        public a_2 f(f0_2... versions) {
            TlsVersion[] real = new TlsVersion[versions.length];
            for (int x = 0; x < versions.length; x++) {
                real[x] = versions[x].delegate;
            }
            builder.tlsVersions(real);
            return this;
        }

        public a_2 c(i_2... suites) {
            CipherSuite[] real = new CipherSuite[suites.length];
            for (int x = 0; x < suites.length; x++) {
                real[x] = suites[x].delegate;
            }
            builder.cipherSuites(real);
            return this;
        }

        public k_2 a() {
            return new k_2(builder.build());
        }
    }
}
