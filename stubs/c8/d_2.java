// Stand-in for libthrift's TField under its short name: a is the type code, b the id.
package c8;

public class d_2 extends FieldDescriptor {
    public final byte a;
    public final short b;

    public d_2(String name, byte type, short id) {
        super(name, type, id);
        this.a = type;
        this.b = id;
    }
}
