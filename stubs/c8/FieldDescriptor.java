// Stand-in for libthrift's TField under a second name.
package c8;

public class FieldDescriptor extends app.protocol.FieldHeader {
    public FieldDescriptor(String name, byte type, short id) {
        super(name, type, id);
    }
}
