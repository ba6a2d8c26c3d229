/*
 * Runs a single HTTPS/HTTP GET request as a background task and reports back through
 * ResultCallback. doInBackground records its outcome in resultCode, errorMessage and httpStatus,
 * and onPostExecute later reads those fields, not the returned value, to choose between onSuccess
 * and onError; the two must therefore run on the same instance in that order. The raw response
 * body is handed to onResponse from inside doInBackground.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.smartremote.control.androidtv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import tasks.BackgroundTask;

import org.json.JSONException;

public class HttpRequestTask extends BackgroundTask<Object, Object> {

    public final ResultCallback callback;
    public final String url;
    public WeakReference<Context> contextRef;

    public HashMap<String, String> headers;
    public String errorMessage = "";
    /**
     * 1 means the body was delivered to onResponse; 0 (also the initial value) means failure.
     */
    public int resultCode;
    public RequestBody serverConfig;
    /**
     * Stays -1 when no network response was obtained, and is passed as-is to onError.
     */
    public int httpStatus = -1;

    public final Context context;

    public HttpRequestTask(Context context, int errorMessage, String url, View lyRoot, ResultCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        // onPostExecute goes through this weak reference and skips every callback once the context
        // has been reclaimed.
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Object doInBackground(Object... params) {
        Integer result = -1;
        // The URL must be non-null and contain "http" somewhere. Otherwise nothing is requested,
        // resultCode stays 0 and errorMessage stays "", so onPostExecute calls onError("", -1).
        if (url == null || !url.contains("http")) {
            return result;
        }
        if (callback != null) {
            serverConfig = callback.getConfig();
        }
        if (callback != null) {
            headers = callback.getHeaders();
        }
        Request.Builder requestBuilder = new Request.Builder();

        String mUrl = url;
        String url2 = StringsKt.startsWith(mUrl, "ws:", true) ? "http:" + mUrl.substring(3) : StringsKt.startsWith(mUrl, "wss:", true) ? "https:" + mUrl.substring(4) : mUrl;
        HttpUrl urlInfo = HttpUrl.get(url2);
        requestBuilder.url(urlInfo);

        requestBuilder.method("GET", null);
        if (headers != null) {
            for (String key : headers.keySet()) {
                // Headers with null values are skipped, and header() replaces any earlier value
                // set under the same name.
                String value = headers.get(key);
                if (value != null) {
                    requestBuilder.header(key, value);
                }
            }
        }
        Request request = requestBuilder.build();
        // OkHttp tries the specs in list order. The restricted TLS 1.0–1.2 spec comes first, then
        // the broader COMPATIBLE_TLS, and CLEARTEXT keeps plain http URLs allowed.
        ArrayList<ConnectionSpec> specs = new ArrayList<>();
        ConnectionSpec specCompat = ConnectionSpec.COMPATIBLE_TLS;
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(specCompat);
        specBuilder.supportsTlsExtensions(true);
        specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);
        ConnectionSpec compatibleTLS = specBuilder.build();
        specs.add(compatibleTLS);
        specs.addAll(Arrays.asList(specCompat, ConnectionSpec.CLEARTEXT));

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(new HostnameVerifier() {

                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    // Delegates to the platform's default hostname verifier.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            builder.connectionSpecs(specs);

            // Connecting fails after 5 seconds, while reads and writes may each take up to 3
            // minutes.
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            builder.readTimeout(3L, TimeUnit.MINUTES);
            builder.writeTimeout(3L, TimeUnit.MINUTES);
            OkHttpClient client = builder.build();

            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();

            // A missing network response or a missing body counts as a failure with the
            // unknown-error message.
            if (response.networkResponse() != null && responseBody != null) {

                httpStatus = response.networkResponse().code();
                // 401 is handled exactly like 200, so the body is still passed to onResponse.
                if (httpStatus == 200 || httpStatus == 401) {
                    String rawResponse = responseBody.string();

                    // An empty body is a failure: the message is unknown-error on Wi-Fi and
                    // no-internet otherwise.
                    if (rawResponse.equalsIgnoreCase("")) {
                        resultCode = 0;
                        errorMessage = DeviceUtils.isWifiConnected(context) ?
                                context.getString(R.string.str_error_unknown) :
                                context.getString(R.string.str_error_no_internet_connection);
                    } else if (callback != null) {
                        // resultCode becomes 1 only if onResponse returns normally; a
                        // JSONException it throws lands in the catch below and leaves resultCode
                        // at 0.
                        callback.onResponse(rawResponse);
                        resultCode = 1;
                    } else {
                        // A successful body with no callback to receive it is reported as an
                        // internal server error.
                        resultCode = 0;
                        errorMessage = DeviceUtils.isWifiConnected(context) ?
                                context.getString(R.string.str_error_internal_server_error) :
                                context.getString(R.string.str_error_no_internet_connection);
                    }
                } else {
                    // The body is not read, so it is closed here to free the connection.
                    responseBody.close();
                    resultCode = 0;
                    errorMessage = DeviceUtils.isWifiConnected(context) ?
                            context.getString(R.string.str_error_internal_server_error) :
                            context.getString(R.string.str_error_no_internet_connection);
                }
            } else {
                resultCode = 0;
                errorMessage = DeviceUtils.isWifiConnected(context) ?
                        context.getString(R.string.str_error_unknown) :
                        context.getString(R.string.str_error_no_internet_connection);
            }

        } catch (Exception e) {
            // Covers network errors, timeouts and exceptions thrown by onResponse, all of which
            // get the same Wi-Fi-dependent message.
            resultCode = 0;
            e.printStackTrace();
            String.valueOf(e);
            errorMessage = DeviceUtils.isWifiConnected(context) ?
                    context.getString(R.string.str_error_internal_server_error) :
                    context.getString(R.string.str_error_no_internet_connection);
        }
        return result;
    }

    @Override
    public void onPreExecute() {
        if (callback != null) {
            // Called before doInBackground, so onStart always comes before getConfig and
            // getHeaders.
            callback.onStart();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // If the context has been reclaimed, neither onSuccess nor onError is called.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (callback != null) {
            if (resultCode == 1) {
                callback.onSuccess();
            } else if (resultCode == 0) {
                callback.onError(errorMessage, httpStatus);
            } else {
                errorMessage = context.getString(R.string.str_error_unknown);
                callback.onError(errorMessage, httpStatus);
            }
        }
    }

    /**
     * Call order per task is onStart, then getConfig and getHeaders, then onResponse (only for a
     * non-empty 200/401 body), then onSuccess or onError.
     */
    public interface ResultCallback {

        RequestBody getConfig();

        HashMap<String, String> getHeaders();

        void onStart();

        void onSuccess();

        void onResponse(String response) throws JSONException;

        void onError(String msg, int status);
    }
}
