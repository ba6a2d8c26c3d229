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

import n7.a0_2;
import n7.b0_2;
import n7.d0_2;
import n7.f0_2;
import n7.u_2;
import n7.x_2;
import n7.z_2;
import task.BackgroundTask;

import org.json.JSONException;

public class HttpRequestTask extends BackgroundTask<Object, Object> {

    public final ResultCallback callback;
    public final String url;
    public WeakReference<Context> contextRef;

    public HashMap<String, String> headers;
    public String errorMessage = "";
    public int resultCode;
    public a0_2 serverConfig;
    public int httpStatus = -1;

    public final Context context;

    public HttpRequestTask(Context context, int errorMessage, String url, View lyRoot, ResultCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Object doInBackground(Object... params) {
        Integer result = -1;
        if (url == null || !url.contains("http")) {
            return result;
        }
        if (callback != null) {
            serverConfig = callback.getConfig();
        }
        if (callback != null) {
            headers = callback.getHeaders();
        }
        z_2.a_2 requestBuilder = new z_2.a_2();

        String mUrl = url;
        String url2 = e7.h_2.Q(mUrl, "ws:", true) ? "http:" + mUrl.substring(3) : e7.h_2.Q(mUrl, "wss:", true) ? "https:" + mUrl.substring(4) : mUrl;
        x.e_2.e(url2, "$this$toHttpUrl");
        u_2.a_2 urlBuilder = new u_2.a_2();
        urlBuilder.d(null, url2);
        u_2 urlInfo = urlBuilder.a();
        requestBuilder.d(urlInfo);

        requestBuilder.c("GET", null);
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                if (value != null) {
                    requestBuilder.b(key, value);
                }
            }
        }
        z_2 request = requestBuilder.a();
        ArrayList specs = new ArrayList();
        n7.k_2 specCompat = n7.k_2.e;
        n7.k_2.a_2 specBuilder = new n7.k_2.a_2(specCompat);
        specBuilder.d(true);
        specBuilder.f(f0_2.TLS_1_2, f0_2.TLS_1_1, f0_2.TLS_1_0);
        specBuilder.c(n7.i_2.n,
                n7.i_2.p,
                n7.i_2.i,
                n7.i_2.s,
                n7.i_2.j,
                n7.i_2.k);
        n7.k_2 compatibleTLS = specBuilder.a();
        specs.add(compatibleTLS);
        specs.addAll(Arrays.asList(specCompat, n7.k_2.f));

        try {
            x_2.a_2 builder = new x_2.a_2();
            builder.p = new HostnameVerifier() {

                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            };
            x.e_2.e(specs, "connectionSpecs");
            x.e_2.b(specs, builder.n);
            builder.n = o7.c_2.w(specs);

            x.e_2.e(TimeUnit.SECONDS, "unit");
            builder.r = o7.c_2.b("timeout", 5L, TimeUnit.SECONDS);
            x.e_2.e(TimeUnit.MINUTES, "unit");
            builder.s = o7.c_2.b("timeout", 3L, TimeUnit.MINUTES);
            x.e_2.e(TimeUnit.MINUTES, "unit");
            builder.t = o7.c_2.b("timeout", 3L, TimeUnit.MINUTES);
            x_2 client = new x_2(builder);
            x.e_2.e(request, "request");
            r7.e_2 call = new r7.e_2(client, request, false);

            b0_2 response = call.d();
            d0_2 responseBody = response.C;

            if (response.D != null && responseBody != null) {

                httpStatus = response.D.z;
                if (httpStatus == 200 || httpStatus == 401) {
                    z7.g_2 source = responseBody.k();
                    String rawResponse;
                    // the source is closed whether reading succeeds or fails
                    try {
                        rawResponse = source.x(o7.c_2.r(source, responseBody.d()));
                    } catch (Throwable t) {
                        m6.c_2.g(source, t);
                        throw t;
                    }
                    m6.c_2.g(source, null);

                    if (rawResponse.equalsIgnoreCase("")) {
                        resultCode = 0;
                        errorMessage = DeviceUtils.isWifiConnected(context) ?
                                context.getString(R.string.str_error_unknown) :
                                context.getString(R.string.str_error_no_internet_connection);
                    } else if (callback != null) {
                        callback.onResponse(rawResponse);
                        resultCode = 1;
                    } else {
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
            callback.onStart();
        }
    }

    @Override
    public void onPostExecute(Object result) {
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

    public interface ResultCallback {

        a0_2 getConfig();

        HashMap<String, String> getHeaders();

        void onStart();

        void onSuccess();

        void onResponse(String response) throws JSONException;

        void onError(String msg, int status);
    }
}
