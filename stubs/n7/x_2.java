// Thin adapter over OkHttp's OkHttpClient; a_2 = its Builder's settings: p hostnameVerifier, n connectionSpecs,
// r/s/t connect/read/write timeouts in ms. Proxy and DNS are OkHttp's defaults (ProxySelector.getDefault()).
package n7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public final class x_2 {
    public final OkHttpClient delegate;

    public x_2(a_2 settings) {
        List<ConnectionSpec> specs = new ArrayList<>();
        for (k_2 spec : settings.n) {
            specs.add(spec.delegate);
        }
        delegate = new OkHttpClient.Builder()
                .hostnameVerifier(settings.p)
                .connectionSpecs(specs)
                .connectTimeout(settings.r, TimeUnit.MILLISECONDS)
                .readTimeout(settings.s, TimeUnit.MILLISECONDS)
                .writeTimeout(settings.t, TimeUnit.MILLISECONDS)
                .build();
    }

    public static final class a_2 {
        public HostnameVerifier p = OkHostnameVerifier.INSTANCE;
        public List<k_2> n = Arrays.asList(k_2.MODERN_TLS, k_2.f);
        public int r = 10_000;
        public int s = 10_000;
        public int t = 10_000;
    }
}
