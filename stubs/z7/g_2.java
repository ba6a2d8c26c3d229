// Thin adapter over Okio's BufferedSource (x = readString(charset)).
package z7;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class g_2 implements Closeable {
    public final BufferedSource delegate;

    public g_2(BufferedSource delegate) {
        this.delegate = delegate;
    }

    public String x(Charset charset) throws IOException {
        return delegate.readString(charset);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
