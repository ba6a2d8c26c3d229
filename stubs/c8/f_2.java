// Stand-in for libthrift's TList under its short name.
package c8;

public class f_2 extends ListDescriptor {
    public f_2(byte elemType, int size, int flags) {
        super(elemType, size, flags);
    }
}
