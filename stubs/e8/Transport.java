// Stand-in for libthrift's TTransport under a second name: the flush the callers use.
package e8;

public interface Transport extends app.transport.Transport {
    void flush() throws e_2;
}
