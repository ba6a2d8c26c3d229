// Thin adapter over OkHttp's ResponseBody (k = source, d = charset from the content type, UTF-8 by default, close).
package n7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class d0_2 {
    public final ResponseBody delegate;

    d0_2(ResponseBody delegate) {
        this.delegate = delegate;
    }

    public z7.g_2 k() {
        return new z7.g_2(delegate.source());
    }

    public Charset d() {
        MediaType type = delegate.contentType();
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    public void close() {
        delegate.close();
    }
}
