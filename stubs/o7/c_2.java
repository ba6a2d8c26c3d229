// Thin adapter over OkHttp's internal Util: w = toImmutableList, b = checkDuration, r = readBomAsCharset.
package o7;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> w(List<? extends T> list) {
        return Util.toImmutableList(list);
    }

    public static int b(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }

    public static Charset r(z7.g_2 source, Charset defaultCharset) throws IOException {
        return Util.readBomAsCharset(source.delegate, defaultCharset);
    }
}
