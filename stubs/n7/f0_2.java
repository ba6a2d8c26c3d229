// Thin adapter over OkHttp's TlsVersion.
package n7;

import okhttp3.TlsVersion;

public enum f0_2 {
    TLS_1_2(TlsVersion.TLS_1_2),
    TLS_1_1(TlsVersion.TLS_1_1),
    TLS_1_0(TlsVersion.TLS_1_0);

    public final TlsVersion delegate;

    f0_2(TlsVersion delegate) {
        this.delegate = delegate;
    }
}
