// Stand-in for libthrift's TList under a second name.
package c8;

public class ListDescriptor extends app.protocol.ListHeader {
    public ListDescriptor(byte elemType, int size, int flags) {
        super(elemType, size, flags);
    }
}
