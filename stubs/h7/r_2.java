// Stand-in for libthrift's TStruct under its short name.
package h7;

public class r_2 extends app.protocol.StructHeader {
    public r_2(String name, int version) {
        super(name, version);
    }
}
