/*
 * An immutable header whose size counts elements, so a size of 0 describes an empty list.
 */
package app.protocol;

/**
 * A list's element type code and size; the third argument is not kept.
 */
public class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size, int flags) {
        this.elemType = elemType;
        this.size = size;
    }
}
