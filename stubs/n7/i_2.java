// Thin adapter over OkHttp's CipherSuite: the suites HttpRequestTask names.
package n7;

import okhttp3.CipherSuite;

public final class i_2 {
    public static final i_2 n = new i_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);
    public static final i_2 p = new i_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256);
    public static final i_2 i = new i_2(CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256);
    public static final i_2 s = new i_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA);
    public static final i_2 j = new i_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
    public static final i_2 k = new i_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);

    public final CipherSuite delegate;

    private i_2(CipherSuite delegate) {
        this.delegate = delegate;
    }
}
