// Stand-in for libthrift's TTransport under its short name: wraps an org.apache.thrift transport,
// which the protocol reads and writes; c() and finish() flush it.
package e8;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class d_2 implements Transport {
    public final TTransport inner;

    public d_2(TTransport inner) {
        this.inner = inner;
    }

    @Override
    public void flush() throws e_2 {
        try {
            inner.flush();
        } catch (TTransportException e) {
            throw new e_2(e.getMessage());
        }
    }

    public void c() throws e_2 {
        flush();
    }

    @Override
    public void finish() throws e_2 {
        flush();
    }
}
